// Stand-in: alias of io.reactivex.schedulers.Schedulers under the renamed name schedulers.IoScheduler (io = io())
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class IoScheduler {
    public static final Scheduler io = Schedulers.io();

    private IoScheduler() {
    }
}
