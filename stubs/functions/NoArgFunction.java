// Stand-in: alias of kotlin.jvm.functions.Function0 under the renamed name functions.NoArgFunction
package functions;

public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
