/*
 * A no-argument function that returns a new array naming the coarse and fine location permissions;
 * SplashActivity wraps it in a lazy value and both checks and requests these permissions.
 */
package com.video;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PermissionsProvider extends Lambda<String[]> implements Function0<String[]> {
	public static final PermissionsProvider INSTANCE = new PermissionsProvider();

	@Override
	public String[] invoke() {
		return new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
	}

	public PermissionsProvider() {
		super(0);
	}
}
