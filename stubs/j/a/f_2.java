// Stand-in: alias of io.reactivex.Flowable under the renamed name j.a.f_2 (a holder of a real
// Flowable; j = timer, c = intervalRange, d = observeOn, e = subscribe)
package j.a;

import io.reactivex.Emitter;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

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

    public f_2<T> d(Scheduler scheduler) {
        return new f_2<>(flowable.observeOn(scheduler));
    }

    public j.a.y.b e(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Subscription> onSubscribe) {
        return j.a.y.b.of(flowable.subscribe(onNext, onError, onComplete, onSubscribe));
    }
}
