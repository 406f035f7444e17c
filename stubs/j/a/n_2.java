// Stand-in: alias of io.reactivex.ObservableEmitter under the renamed name j.a.n_2 (the emitter
// RxJava hands out is wrapped by of() and each call handed on to it)
package j.a;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface n_2<T> extends ObservableEmitter<T>, Emitter<T> {

    @SuppressWarnings("unchecked")
    static <T> n_2<T> of(final ObservableEmitter<T> emitter) {
        if (emitter instanceof n_2) {
            return (n_2<T>) emitter;
        }
        return new n_2<T>() {
            @Override
            public void onNext(T value) {
                emitter.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                emitter.onError(error);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }

            @Override
            public void setDisposable(Disposable d) {
                emitter.setDisposable(d);
            }

            @Override
            public void setCancellable(Cancellable c) {
                emitter.setCancellable(c);
            }

            @Override
            public boolean isDisposed() {
                return emitter.isDisposed();
            }

            @Override
            public ObservableEmitter<T> serialize() {
                return emitter.serialize();
            }

            @Override
            public boolean tryOnError(Throwable t) {
                return emitter.tryOnError(t);
            }
        };
    }
}
