/*
 * Works out a heartbeat code by asking one HeartbeatController, reached through a provider,
 * whether a heartbeat is due for the caller's tag and for the shared "fire-global" tag.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import inject.Provider;
import registry.NetworkFlags;
import registry.ViewModelBase;

public class HeartbeatInfoImpl implements HeartbeatInfo {

    public Provider<HeartbeatController> heartbeatProvider;
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public HeartbeatInfoImpl(final Context context, final Set<HeartbeatSource> set) {
        super();
        final NetworkFlags provider = new NetworkFlags<>(new ViewModelBase(context));
        new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), HeartbeatThreadFactory.INSTANCE);
        this.heartbeatProvider = provider;
    }

    @Override
    public int getHeartbeatCode(final String tag) {
        // One timestamp serves both checks, so both judge the same instant.
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean sdkHeartbeat = this.heartbeatProvider.get().shouldSendHeartbeat(tag, currentTimeMillis);
        final HeartbeatController controller;
        final boolean globalHeartbeat;
        // Only the global check holds the controller's lock; the tag check above runs without it.
        synchronized (controller = this.heartbeatProvider.get()) {
            globalHeartbeat = controller.shouldSendHeartbeat("fire-global", currentTimeMillis);
        }
        // The code combines the two answers: both due gives 4, only global gives 3, only the tag
        // gives 2, and neither gives 1.
        if (sdkHeartbeat && globalHeartbeat) {
            return 4;
        }
        if (globalHeartbeat) {
            return 3;
        }
        int n;
        if (sdkHeartbeat) {
            n = 2;
        }
        else {
            n = 1;
        }
        return n;
    }
}
