// Stand-in: alias of kotlin.jvm.functions.Function1 under the renamed name l.o.b.l_2
package l.o.b;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
