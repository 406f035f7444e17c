// Stand-in: alias of io.reactivex.functions.Consumer under the renamed name cc.ClickListener
package cc;

public interface ClickListener<T> extends io.reactivex.functions.Consumer<T> {
}
