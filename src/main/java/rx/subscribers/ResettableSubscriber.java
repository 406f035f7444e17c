package rx.subscribers;

import java.util.Objects;

import io.reactivex.internal.util.EndConsumerHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;

/**
 * Observer that keeps the first upstream {@link Disposable} it receives; any later one is
 * disposed and, unless the kept one was already disposed, reported.
 *
 * @param <T> the received value type.
 */
public abstract class ResettableSubscriber<T> implements Observer<T> {

    public Disposable upstream;

    @Override
    public final void onSubscribe(Disposable next) {
        Objects.requireNonNull(next, "next is null");
        // The check and the assignment are two steps; calls must not overlap.
        if (upstream == null) {
            upstream = next;
        } else {
            next.dispose();
            // A kept DISPOSED marker means disposal came first, so the late upstream is disposed
            // without a report.
            if (upstream != DisposableHelper.DISPOSED) {
                EndConsumerHelper.reportDoubleSubscription(getClass());
            }
        }
    }

}
