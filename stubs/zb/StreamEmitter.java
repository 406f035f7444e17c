// Stand-in: alias of io.reactivex.ObservableEmitter under the renamed name zb.StreamEmitter
package zb;

public interface StreamEmitter<T> extends io.reactivex.ObservableEmitter<T>, BaseEmitter<T> {
}
