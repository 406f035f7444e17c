// Stand-in: alias of kotlin.Lazy (the value holder that kotlin.LazyKt.lazy returns) under the renamed name lazy.LazyValue
package lazy;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
