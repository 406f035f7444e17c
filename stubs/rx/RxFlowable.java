// Stand-in: alias of io.reactivex.Flowable under the renamed name rx.RxFlowable (only the static
// timer is called; it returns the real Flowable)
package rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

public final class RxFlowable {
    public static Flowable<Long> timer(long delay, TimeUnit unit) {
        return Flowable.timer(delay, unit);
    }

    private RxFlowable() {
    }
}
