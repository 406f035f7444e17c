// Stand-in: alias of io.reactivex.ObservableEmitter under the renamed name zb.CompletableEmitter
package zb;

public interface CompletableEmitter extends io.reactivex.ObservableEmitter<Object> {
}
