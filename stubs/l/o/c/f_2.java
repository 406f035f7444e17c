// Stand-in: alias of kotlin.jvm.internal.DefaultConstructorMarker under the renamed name l.o.c.f_2
// (only ever passed as null)
package l.o.c;

public final class f_2 {
    private f_2() {
    }
}
