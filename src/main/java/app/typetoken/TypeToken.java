/*
 * Captures a generic Java type at runtime, either from an anonymous subclass's type argument or
 * from a Type passed in. Both constructors run it through c9.a_2.a, derive the class with
 * c9.a_2.f, and cache the hash that hashCode returns.
 */
package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Type rawType;
    public final Class<? super T> rawClass;
    public final int hash;

    public TypeToken() {
        Type superClass = getClass().getGenericSuperclass();
        // A direct new TypeToken<X>() or a raw subclass has a plain Class as superclass, so no
        // argument is recoverable; new TypeToken<List<String>>(){} instead yields List<String> at
        // index 0.
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superClass;
        rawType = c9.a_2.a(parameterized.getActualTypeArguments()[0]);
        rawClass = (Class<? super T>) c9.a_2.f(rawType);
        hash = rawType.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeToken && c9.a_2.d(rawType, ((TypeToken) other).rawType);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return c9.a_2.j(rawType);
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        rawType = c9.a_2.a(type);
        rawClass = (Class<? super T>) c9.a_2.f(rawType);
        hash = rawType.hashCode();
    }
}
