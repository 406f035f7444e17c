// Stand-in: alias of kotlin.jvm.functions.Function0 under the renamed name id.ZeroArgFunction
package id;

public interface ZeroArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
