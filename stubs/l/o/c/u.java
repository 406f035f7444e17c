// Stand-in: alias of kotlin.jvm.internal.Reflection under the renamed name l.o.c.u (a(Class) =
// getOrCreateKotlinClass; the field a is its ReflectionFactory)
package l.o.c;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class u {
    public static final ReflectionFactory a = new ReflectionFactory();

    private u() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
