// Stand-in: alias of io.reactivex.functions.Consumer under the renamed name functions.ValueConsumer
package functions;

public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
