// Stand-in: alias of kotlin.jvm.functions.Function4 under the renamed name l.o.b.r (invoke is
// named Function0 here; invoke hands on to it)
package l.o.b;

import kotlin.jvm.functions.Function0;

public interface r<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    R a(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return a(p1, p2, p3, p4);
    }
}
