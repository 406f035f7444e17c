// Stand-in: alias of io.reactivex.internal.operators.observable.ObservableCreate under the renamed
// name kc.a0_2; its a_2 is CreateEmitter, here the holder of the emitter RxJava hands out
package kc;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public final class a0_2 {
    private a0_2() {
    }

    /**
     * Unlike RxJava's CreateEmitter, this has no dispose() and wraps an emitter rather than an
     * observer.
     */
    public static final class a_2<T> implements zb.n_2<T> {
        private final ObservableEmitter<T> emitter;

        public a_2(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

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
    }
}
