/*
 * Answers a request from OkHttp's cache when the request carries cache directives. It falls back
 * to the network when no cached copy exists or the copy is older than the request's max-age.
 * Requests without directives pass straight through. Every response it discards is closed before
 * the next proceed, which frees its connection.
 */
package app.network;

import android.text.TextUtils;

import java.io.IOException;


import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        CacheControl cacheControl = request.cacheControl();
        String s = cacheControl.toString();
        // CacheControl.toString() is empty when the request set no cache directives.
        if (TextUtils.isEmpty(s)) {
            Response proceed = chain.proceed(request);
            return proceed;
        } else {
            Request.Builder builder = chain.request().newBuilder();
            builder.removeHeader("Pragma");
            // FORCE_CACHE tells OkHttp to answer only from the cache; with nothing cached, it
            // returns a 504 response. The non-200 branch below turns that into a network call.
            CacheControl forcedCacheControl = CacheControl.FORCE_CACHE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forcedCacheControl, "cacheControl");
            builder.cacheControl(forcedCacheControl);
            Response response = chain.proceed(builder.build());
            if (response.code() == 200) {
                long now = System.currentTimeMillis();
                // Example: with max-age=60 and a copy received 90 s ago, 90000 ≥ 60000, so the
                // network is used. Without max-age, maxAgeSeconds is -1, so every cached 200
                // counts as stale.
                if (now - response.receivedResponseAtMillis() >= cacheControl.maxAgeSeconds() * 1000) {
                    response.close();
                    Response proceed = chain.proceed(chain.request());
                    return proceed;
                }
            } else {
                response.close();
                // chain.request() is the original request with its own Cache-Control, not the
                // cache-only copy.
                Response retried = chain.proceed(chain.request());
                return retried;
            }

            return response;
        }
    }



}
