// Stand-in: alias of kotlin.jvm.internal.Lambda under the renamed name internal.LambdaBase
package internal;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
