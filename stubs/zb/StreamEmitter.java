// Stand-in: alias of io.reactivex.ObservableEmitter under the renamed name zb.StreamEmitter
package zb;

import io.reactivex.Emitter;

public interface StreamEmitter<T> extends io.reactivex.ObservableEmitter<T>, Emitter<T> {
}
