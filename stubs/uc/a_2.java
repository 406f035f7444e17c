// Stand-in: alias of io.reactivex.schedulers.Schedulers under the renamed name uc.a_2 (b = io())
package uc;

import io.reactivex.Scheduler;

public final class a_2 {
    public static final Scheduler b = io.reactivex.schedulers.Schedulers.io();

    private a_2() {
    }
}
