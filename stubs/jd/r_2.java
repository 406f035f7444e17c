// Stand-in: alias of kotlin.jvm.internal.Reflection under the renamed name jd.r_2 (field a: its factory).
package jd;

public final class r_2 {
    public static final s_2 a = new s_2();

    private r_2() {
    }
}
