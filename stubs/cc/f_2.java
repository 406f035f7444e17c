// Stand-in: alias of io.reactivex.functions.Consumer under the renamed name cc.f_2 (accept is
// named a here)
package cc;

import io.reactivex.functions.Consumer;

public interface f_2<T> extends Consumer<T> {
    void a(T value) throws Exception;

    @Override
    default void accept(T value) throws Exception {
        a(value);
    }
}
