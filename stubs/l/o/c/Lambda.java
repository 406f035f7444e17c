// Stand-in: alias of kotlin.jvm.internal.Lambda under the renamed name l.o.c.Lambda.
package l.o.c;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
