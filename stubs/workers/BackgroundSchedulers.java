// Stand-in: alias of io.reactivex.schedulers.Schedulers under the renamed name workers.BackgroundSchedulers (io = io())
package workers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class BackgroundSchedulers {
    public static final Scheduler io = Schedulers.io();

    private BackgroundSchedulers() {
    }
}
