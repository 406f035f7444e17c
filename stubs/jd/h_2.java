// Stand-in: alias of kotlin.jvm.internal.Lambda under the renamed name jd.h_2
package jd;

public abstract class h_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public h_2(int arity) {
        super(arity);
    }
}
