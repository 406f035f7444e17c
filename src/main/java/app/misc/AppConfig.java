/*
 * Static holder for a network flag and a forwarder for the SIM operator mode; it has no instances.
 */
package app.misc;

import android.content.Context;

import app.callbacks.AppFlags;

/**
 * 网络相关配置
 */
public final class AppConfig {
    /**
     * Sent as header "v" by HeaderInterceptor; nothing sets it, so it stays false.
     */
    public static boolean isDebug;

    private AppConfig() {
    }

    /**
     * Operator of the SIM, as AppFlags.getMode: 1..3 the three Chinese carriers, 0 any other.
     */
    public static int getMode(Context context) {
        // Asks AppFlags on every call; nothing is cached here.
        return AppFlags.INSTANCE.getMode(context);
    }
}
