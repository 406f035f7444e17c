// Stand-in: alias of io.reactivex.schedulers.Schedulers under the renamed name rxschedulers.Schedulers (b = io())
package rxschedulers;

import io.reactivex.Scheduler;

public final class Schedulers {
    public static final Scheduler b = io.reactivex.schedulers.Schedulers.io();

    private Schedulers() {
    }
}
