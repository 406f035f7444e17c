// Stand-in: alias of kotlin.jvm.internal.Lambda under the renamed name l.o.c.i_2
package l.o.c;

public abstract class i_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public i_2(int arity) {
        super(arity);
    }
}
