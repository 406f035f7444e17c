// Stand-in: alias of io.reactivex.functions.Consumer under the renamed name callbacks.ResultConsumer
package callbacks;

public interface ResultConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
