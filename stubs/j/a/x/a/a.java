// Stand-in: alias of io.reactivex.android.schedulers.AndroidSchedulers under the renamed name
// j.a.x.a.a (a() = mainThread())
package j.a.x.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    private a() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
