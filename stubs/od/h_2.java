// Stand-in: alias of kotlin.reflect.KProperty under the renamed name od.h_2
package od;

public interface h_2<V> extends kotlin.reflect.KProperty<V> {
}
