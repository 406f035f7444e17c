// Stand-in: alias of kotlin.jvm.internal.Reflection (its factory field) under the renamed name jd.r_2
package jd;

public final class r_2 {
    public static final s_2 a = new s_2();

    private r_2() {
    }
}
