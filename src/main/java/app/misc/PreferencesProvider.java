package app.misc;

import android.content.Context;

import app.data.context.AppContextHolder;

import l.o.b.Function0;
import l.o.c.Intrinsics;
import l.o.c.Lambda;

public final class PreferencesProvider extends Lambda implements Function0 {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    @Override
    public Object invoke() {

        Context appContext = AppContextHolder.appContext;
        if (appContext == null) {
            Intrinsics.m("appContext");
        }
        return appContext.getSharedPreferences("video_vip", Context.MODE_PRIVATE);
    }

    public PreferencesProvider() {
        super(0);
    }
}
