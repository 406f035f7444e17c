/*
 * Observer base that keeps one upstream Disposable in an AtomicReference, so dispose and
 * onSubscribe may run on different threads; isDisposed is true only once the slot holds the
 * DISPOSED marker.
 */
package rx.subscribers;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.util.EndConsumerHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;

public abstract class ReferenceSubscriber<T> implements Observer<T>, Disposable {

    public final AtomicReference<Disposable> subscription = new AtomicReference<Disposable>();

    /**
     * Cancel a currently set resource atomically.
     */
    @Override
    public final void dispose() {
        DisposableHelper.dispose(subscription);
    }

    /**
     * Returns true if this resource has been disposed.
     *
     * @return true if this resource has been disposed
     */
    @Override
    public final boolean isDisposed() {
        return subscription.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable next) {
        Objects.requireNonNull(next, "next is null");
        // Only the first Disposable is kept and any later one is disposed. If dispose() ran before
        // onSubscribe, the slot already holds DISPOSED, so the late arrival is disposed without a
        // double-subscription report.
        if (!subscription.compareAndSet(null, next)) {
            next.dispose();
            if (subscription.get() != DisposableHelper.DISPOSED) {
                EndConsumerHelper.reportDoubleSubscription(getClass());
            }
        }
    }
}
