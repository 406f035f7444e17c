// Stand-in: alias of okhttp3.Interceptor under the renamed name m.Interceptor (m.OkHttpClient.Builder hands it on to OkHttp).
package m;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;
    }
}
