// Stand-in: alias of io.reactivex.Observable under the renamed name zb.l_2 (a holder of a real
// Observable; each call is handed on to it)
package zb;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

/**
 * Unlike Observable, this holder is not an ObservableSource, so it cannot go where an Observable
 * is expected and offers only these calls.
 */
public final class l_2<T> {
    private final Observable<T> observable;

    private l_2(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> l_2<T> create(ObservableOnSubscribe<T> source) {
        return new l_2<>(Observable.create(source));
    }

    public static <T> l_2<T> just(T item) {
        return new l_2<>(Observable.just(item));
    }

    public static l_2<Long> interval(long initialDelay, long period, TimeUnit unit) {
        return new l_2<>(Observable.interval(initialDelay, period, unit));
    }

    public l_2<T> subscribeOn(Scheduler scheduler) {
        return new l_2<>(observable.subscribeOn(scheduler));
    }

    public l_2<T> observeOn(Scheduler scheduler) {
        return new l_2<>(observable.observeOn(scheduler));
    }

    public bc.b_2 subscribe(Consumer<? super T> onNext) {
        return bc.b_2.of(observable.subscribe(onNext));
    }

    public bc.b_2 subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return bc.b_2.of(observable.subscribe(onNext, onError));
    }
}
