// Stand-in: alias of io.reactivex.ObservableOnSubscribe under the renamed name zb.o_2 (subscribe
// is named f here and takes the renamed emitter)
package zb;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public interface o_2<T> extends ObservableOnSubscribe<T> {
    void f(n_2<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        f(n_2.of(emitter));
    }
}
