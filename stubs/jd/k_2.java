// Stand-in: alias of kotlin.jvm.internal.MutablePropertyReference1Impl under the renamed name jd.k_2.
package jd;

public class k_2 extends kotlin.jvm.internal.MutablePropertyReference1Impl implements od.h_2 {
    public k_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
