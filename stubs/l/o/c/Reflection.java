// Stand-in: alias of kotlin.jvm.internal.Reflection under the renamed name l.o.c.Reflection.
package l.o.c;

public final class Reflection {
    private Reflection() {
    }

    public static kotlin.reflect.KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
