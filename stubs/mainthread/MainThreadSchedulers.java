// Stand-in: alias of io.reactivex.android.schedulers.AndroidSchedulers under the renamed name
// mainthread.MainThreadSchedulers
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
