/*
 * Lazy initializer that opens the private "video_vip" SharedPreferences file through the
 * application context. If AppContextHolder.appContext is still unset, it throws
 * UninitializedPropertyAccessException, so it must first be evaluated after the context is set.
 */
package app.misc;

import android.content.Context;

import app.data.context.AppContextHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesProvider extends Lambda implements Function0 {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    @Override
    public Object invoke() {

        Context appContext = AppContextHolder.appContext;
        if (appContext == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
        }
        return appContext.getSharedPreferences("video_vip", Context.MODE_PRIVATE);
    }

    public PreferencesProvider() {
        super(0);
    }
}
