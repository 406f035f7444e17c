// Stand-in: alias of io.reactivex.schedulers.Schedulers under the renamed name ioscheduler.IoScheduler (INSTANCE = io())
package ioscheduler;

import io.reactivex.Scheduler;

public final class IoScheduler {
    public static final Scheduler INSTANCE = io.reactivex.schedulers.Schedulers.io();

    private IoScheduler() {
    }
}
