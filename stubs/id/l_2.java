// Stand-in: alias of kotlin.jvm.functions.Function1 under the renamed name id.l_2
package id;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
