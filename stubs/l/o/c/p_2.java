// Stand-in: alias of kotlin.jvm.internal.PropertyReference1Impl under the renamed name l.o.c.p_2
package l.o.c;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

public class p_2 extends PropertyReference1Impl implements KProperty {
    public p_2(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
