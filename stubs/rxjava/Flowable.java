// Stand-in: io.reactivex.Flowable under the renamed member names of the R8 build (j = timer,
// b = doOnNext, i = subscribeOn, d = observeOn, e = subscribe); holds a real Flowable and hands
// each call on to it
package rxjava;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public final class Flowable<T> {
    private final io.reactivex.Flowable<T> flowable;

    private Flowable(io.reactivex.Flowable<T> flowable) {
        this.flowable = flowable;
    }

    public static Flowable<Long> j(long delay, TimeUnit unit) {
        return new Flowable<>(io.reactivex.Flowable.timer(delay, unit));
    }

    public Flowable<T> b(Consumer<? super T> onNext) {
        return new Flowable<>(flowable.doOnNext(onNext));
    }

    public Flowable<T> i(Scheduler scheduler) {
        return new Flowable<>(flowable.subscribeOn(scheduler));
    }

    public Flowable<T> d(Scheduler scheduler) {
        return new Flowable<>(flowable.observeOn(scheduler));
    }

    public Disposable e(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Subscription> onSubscribe) {
        return flowable.subscribe(onNext, onError, onComplete, onSubscribe);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Subscription> onSubscribe) {
        return flowable.subscribe(onNext, onError, onComplete, onSubscribe);
    }
}
