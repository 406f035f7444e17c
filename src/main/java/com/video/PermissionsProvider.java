package com.video;

import functions.ZeroArgFunction;

import lambdas.LambdaBase;

/**
 * Supplies the coarse and fine location permissions; the splash Lazy builds this array once.
 */
public final class PermissionsProvider extends LambdaBase<String[]> implements ZeroArgFunction<String[]> {
	public static final PermissionsProvider INSTANCE = new PermissionsProvider();

	@Override
	public String[] invoke() {
		return new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
	}

	public PermissionsProvider() {
		super(0);
	}
}
