// Stand-in: alias of io.reactivex.ObservableEmitter under the renamed name zb.n_2 (the emitter
// RxJava hands out is wrapped by of() into kc.a0_2.a_2)
package zb;

import io.reactivex.ObservableEmitter;

public interface n_2<T> extends StreamEmitter<T> {

    @SuppressWarnings("unchecked")
    static <T> n_2<T> of(ObservableEmitter<T> emitter) {
        if (emitter instanceof n_2) {
            return (n_2<T>) emitter;
        }
        return new kc.a0_2.a_2<>(emitter);
    }
}
