// Stand-in: alias of com.google.gson.internal.Primitives under the renamed name types.TypeUtils
package types;

import com.google.gson.internal.Primitives;

public final class TypeUtils {
    private TypeUtils() {
    }

    public static <T> Class<T> wrap(Class<T> type) {
        return Primitives.wrap(type);
    }
}
