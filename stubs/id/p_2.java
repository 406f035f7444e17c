// Stand-in: alias of kotlin.jvm.functions.Function2 under the renamed name id.p_2 (invoke is
// named h here)
package id;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R h(P1 p1, P2 p2);
}
