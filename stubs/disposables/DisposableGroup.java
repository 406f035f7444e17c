// Stand-in: alias of io.reactivex.disposables.CompositeDisposable (final) under the renamed name
// disposables.DisposableGroup; the int argument is the Kotlin defaults mask of the no-argument form
package disposables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class DisposableGroup implements Disposable {
    private final CompositeDisposable delegate = new CompositeDisposable();

    public DisposableGroup(int defaultsMask) {
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
