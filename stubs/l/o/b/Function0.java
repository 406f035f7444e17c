// Stand-in: alias of kotlin.jvm.functions.Function0 under the renamed name l.o.b.Function0.
package l.o.b;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
