// Stand-in: alias of kotlin.jvm.internal.Lambda under the renamed name lambdas.LambdaBase
package lambdas;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
