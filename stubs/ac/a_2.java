// Stand-in: alias of io.reactivex.android.schedulers.AndroidSchedulers under the renamed name
// ac.a_2 (a() = mainThread())
package ac;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
