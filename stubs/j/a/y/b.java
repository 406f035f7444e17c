// Stand-in: alias of io.reactivex.disposables.Disposable under the renamed name j.a.y.b
package j.a.y;

import io.reactivex.disposables.Disposable;

public interface b extends Disposable {

    static b of(final Disposable disposable) {
        if (disposable instanceof b) {
            return (b) disposable;
        }
        return new b() {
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
