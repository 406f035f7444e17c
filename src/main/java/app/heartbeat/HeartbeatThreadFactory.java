/*
 * A shared thread factory that names every thread it creates heartbeat-information-executor.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory {
    public static final HeartbeatThreadFactory INSTANCE;

    @Override
    public final Thread newThread(final Runnable runnable) {
        int VERSION = HeartbeatInfoImpl.VERSION;
        return new Thread(runnable, "heartbeat-information-executor");
    }

    static {
        INSTANCE = new HeartbeatThreadFactory();
    }
}
