// Stand-in: alias of io.reactivex.schedulers.Schedulers under the renamed name schedulers.Schedulers (IO = io())
package schedulers;

import io.reactivex.Scheduler;

public final class Schedulers {
    public static final Scheduler IO = io.reactivex.schedulers.Schedulers.io();

    private Schedulers() {
    }
}
