// Stand-in: alias of com.google.gson.Gson under the renamed name i.g.e.k_2 (i = toJson,
// d = fromJson(String, Class), e = fromJson(String, Type)); Gson is final, so it holds one and
// hands each call on
package i.g.e;

import java.lang.reflect.Type;

import com.google.gson.Gson;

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
