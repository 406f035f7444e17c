// Stand-in: alias of kotlin.reflect.KProperty under the renamed name l.r.KProperty.
package l.r;

public interface KProperty<V> extends kotlin.reflect.KProperty<V> {
}
