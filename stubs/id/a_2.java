// Stand-in: alias of kotlin.jvm.functions.Function0 under the renamed name id.a_2
package id;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
