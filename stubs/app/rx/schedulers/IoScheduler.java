// Stand-in: alias of io.reactivex.schedulers.Schedulers under the renamed name app.rx.schedulers.IoScheduler (scheduler = io())
package app.rx.schedulers;

import io.reactivex.Scheduler;

public final class IoScheduler {
    public static final Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();

    private IoScheduler() {
    }
}
