// Stand-in: alias of io.reactivex.disposables.Disposable under the renamed name bc.b_2
package bc;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {

    static b_2 of(final Disposable disposable) {
        if (disposable instanceof b_2) {
            return (b_2) disposable;
        }
        return new b_2() {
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
