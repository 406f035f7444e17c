// Stand-in: alias of kotlin.jvm.internal.DefaultConstructorMarker under the renamed name jd.f_2
// (only ever passed as null)
package jd;

public final class f_2 {
    private f_2() {
    }
}
