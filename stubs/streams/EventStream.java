// Stand-in: io.reactivex.Flowable under the renamed name streams.EventStream (its four-argument
// subscribe takes the Subscription consumer, so it is Flowable); holds a real Flowable and hands
// each call on to it
package streams;

import handles.SubscriptionHandle;

import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public final class EventStream<T> {
    private final io.reactivex.Flowable<T> flowable;

    private EventStream(io.reactivex.Flowable<T> flowable) {
        this.flowable = flowable;
    }

    public static EventStream<Long> timer(long delay, TimeUnit unit) {
        return new EventStream<>(io.reactivex.Flowable.timer(delay, unit));
    }

    public EventStream<T> subscribeOn(Scheduler scheduler) {
        return new EventStream<>(flowable.subscribeOn(scheduler));
    }

    public EventStream<T> observeOn(Scheduler scheduler) {
        return new EventStream<>(flowable.observeOn(scheduler));
    }

    /**
     * Flowable's four-argument subscribe returns its Disposable directly; here that Disposable is
     * passed through SubscriptionHandle.of instead.
     */
    public SubscriptionHandle subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete, Consumer<? super Subscription> onSubscribe) {
        return SubscriptionHandle.of(flowable.subscribe(onNext, onError, onComplete, onSubscribe));
    }
}
