// Stand-in: alias of io.reactivex.schedulers.Schedulers under the renamed name uc.Schedulers (b = io())
package uc;

import io.reactivex.Scheduler;

public final class Schedulers {
    /**
     * This is read once when the class loads, so an RxJavaPlugins IO scheduler handler set
     * afterwards is not applied here, unlike Schedulers.io(), which goes through that hook on
     * every call.
     */
    public static final Scheduler b = io.reactivex.schedulers.Schedulers.io();

    private Schedulers() {
    }
}
