// Stand-in: alias of kotlin.jvm.internal.MutablePropertyReference1Impl under the renamed name jd.k_2
package jd;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public class k_2 extends MutablePropertyReference1Impl implements KProperty {
    public k_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
