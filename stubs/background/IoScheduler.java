// Stand-in: alias of io.reactivex.schedulers.Schedulers under the renamed name background.IoScheduler (SCHEDULER = io())
package background;

import io.reactivex.Scheduler;

public final class IoScheduler {
    public static final Scheduler SCHEDULER = io.reactivex.schedulers.Schedulers.io();

    private IoScheduler() {
    }
}
