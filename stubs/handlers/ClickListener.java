// Stand-in: alias of io.reactivex.functions.Consumer under the renamed name handlers.ClickListener
package handlers;

public interface ClickListener<T> extends io.reactivex.functions.Consumer<T> {
}
