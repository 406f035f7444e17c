// Stand-in: alias of io.reactivex.Flowable under the renamed name zb.f_2 (a holder of a real
// Flowable; j = timer, c = intervalRange, b = doOnNext, i = subscribeOn, d = observeOn,
// e = subscribe)
package zb;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

/**
 * Unlike Flowable, this holder is not a Publisher, so it cannot go where a Flowable is expected
 * and offers only these calls.
 */
public final class f_2<T> {
    private final Flowable<T> flowable;

    private f_2(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    public static f_2<Long> j(long delay, TimeUnit unit) {
        return new f_2<>(Flowable.timer(delay, unit));
    }

    public static f_2<Long> c(long start, long count, long initialDelay, long period, TimeUnit unit) {
        return new f_2<>(Flowable.intervalRange(start, count, initialDelay, period, unit));
    }

    public f_2<T> b(Consumer<? super T> onNext) {
        return new f_2<>(flowable.doOnNext(onNext));
    }

    public f_2<T> i(Scheduler scheduler) {
        return new f_2<>(flowable.subscribeOn(scheduler));
    }

    public f_2<T> d(Scheduler scheduler) {
        return new f_2<>(flowable.observeOn(scheduler));
    }

    public bc.b_2 e(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Subscription> onSubscribe) {
        return bc.b_2.of(flowable.subscribe(onNext, onError, onComplete, onSubscribe));
    }
}
