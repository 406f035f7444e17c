// Stand-in: alias of kotlin.jvm.functions.Function0 under the renamed name app.functions.ZeroArgFunction
package app.functions;

public interface ZeroArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
