// Stand-in: alias of kotlin.jvm.internal.Reflection (its factory field) under the renamed name jd.r_2
package jd;

import kotlin.jvm.internal.ReflectionFactory;

public final class r_2 {
    public static final ReflectionFactory a = new ReflectionFactory();

    private r_2() {
    }
}
