// Stand-in: alias of kotlin.reflect.KProperty under the renamed name l.r.h_2
package l.r;

public interface h_2<V> extends kotlin.reflect.KProperty<V> {
}
