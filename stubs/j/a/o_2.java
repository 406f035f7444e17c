// Stand-in: alias of io.reactivex.ObservableOnSubscribe under the renamed name j.a.o_2 (subscribe
// is named a here and takes the renamed emitter)
package j.a;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public interface o_2<T> extends ObservableOnSubscribe<T> {
    void a(n_2<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        a(n_2.of(emitter));
    }
}
