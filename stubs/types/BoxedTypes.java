// Stand-in: alias of com.google.gson.internal.Primitives under the renamed name types.BoxedTypes
package types;

import com.google.gson.internal.Primitives;

public final class BoxedTypes {
    private BoxedTypes() {
    }

    public static <T> Class<T> wrap(Class<T> type) {
        return Primitives.wrap(type);
    }
}
