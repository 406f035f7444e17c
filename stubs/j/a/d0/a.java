// Stand-in: alias of io.reactivex.schedulers.Schedulers under the renamed name j.a.d0.a (b = io())
package j.a.d0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    public static final Scheduler b = Schedulers.io();

    private a() {
    }
}
