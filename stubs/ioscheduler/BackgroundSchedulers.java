// Stand-in: alias of io.reactivex.schedulers.Schedulers under the renamed name ioscheduler.BackgroundSchedulers (IO = io())
package ioscheduler;

import io.reactivex.Scheduler;

public final class BackgroundSchedulers {
    public static final Scheduler IO = io.reactivex.schedulers.Schedulers.io();

    private BackgroundSchedulers() {
    }
}
