// Stand-in: alias of io.reactivex.Emitter under the renamed name zb.BaseEmitter
package zb;

public interface BaseEmitter<T> extends io.reactivex.Emitter<T> {
}
