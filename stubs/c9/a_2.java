// Stand-in: alias of com.google.gson.internal.$Gson$Types under the renamed name c9.a_2
// (a = canonicalize, f = getRawType, d = equals, j = typeToString)
package c9;

import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

public final class a_2 {
    private a_2() {
    }

    public static Type a(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> f(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static boolean d(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String j(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
