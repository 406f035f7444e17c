// Stand-in: alias of com.google.gson.Gson under the renamed name i.g.e.k_2
package i.g.e;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** i(): toJson; d(), e(): fromJson. */
public final class k_2 {
    private final Gson gson = new Gson();

    public String i(Object src) {
        return gson.toJson(src);
    }

    public <T> T d(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T e(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
