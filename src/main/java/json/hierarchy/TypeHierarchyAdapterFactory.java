/*
 * Plugs one Gson TypeAdapter in for a whole class hierarchy. Any requested type assignable to
 * hierarchyType gets a wrapper that writes through the adapter and checks the type of what it
 * reads.
 */
package json.hierarchy;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    public final Class hierarchyType;
    public final TypeAdapter adapter;

    public TypeHierarchyAdapterFactory(Class hierarchyType, TypeAdapter adapter) {
        this.hierarchyType = hierarchyType;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> rawClass = type.getRawType();
        // Returning null for unrelated types makes Gson try its other factories.
        return !hierarchyType.isAssignableFrom(rawClass) ? null : (TypeAdapter<T>) new TypeAdapter<Object>() {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                adapter.write(out, value);
            }

            @Override
            public Object read(JsonReader in) throws IOException {
                Object result = adapter.read(in);
                // Null passes through. Example: with hierarchyType Number, a request for Integer
                // where the adapter returns a Double throws JsonSyntaxException naming both
                // classes.
                if (result == null || rawClass.isInstance(result))
                    return result;
                else
                    throw new JsonSyntaxException("Expected a " + rawClass.getName()
                            + " but was " + result.getClass().getName());
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + hierarchyType.getName()
                + ",adapter=" + adapter + "]";
    }
}
