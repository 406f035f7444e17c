// Stand-in: alias of kotlin.jvm.internal.PropertyReference1Impl under the renamed name l.o.c.PropertyReference1Impl.
package l.o.c;

public class PropertyReference1Impl extends kotlin.jvm.internal.PropertyReference1Impl implements kotlin.reflect.KProperty {
    public PropertyReference1Impl(kotlin.reflect.KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
