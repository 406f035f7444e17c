// Stand-in: alias of io.reactivex.disposables.Disposable under the renamed name handles.SubscriptionHandle
package handles;

import io.reactivex.disposables.Disposable;

public interface SubscriptionHandle extends Disposable {

    static SubscriptionHandle of(final Disposable disposable) {
        if (disposable instanceof SubscriptionHandle) {
            return (SubscriptionHandle) disposable;
        }
        return new SubscriptionHandle() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
