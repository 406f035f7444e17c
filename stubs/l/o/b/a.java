// Stand-in: alias of kotlin.jvm.functions.Function0 under the renamed name l.o.b.a
package l.o.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
