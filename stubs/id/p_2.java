// Stand-in: alias of kotlin.jvm.functions.Function2 under the renamed name id.p_2 (invoke is
// named h here). Not generic: its users also extend SuspendLambda, a Function<Object>.
package id;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object h(Object p1, Object p2);
}
