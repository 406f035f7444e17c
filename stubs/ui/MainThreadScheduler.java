// Stand-in: alias of io.reactivex.android.schedulers.AndroidSchedulers under the renamed name
// ui.MainThreadScheduler (get() = mainThread())
package ui;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
