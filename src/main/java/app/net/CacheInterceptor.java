/*
 * Serves requests that carry any Cache-Control directive from the cache first. It falls back to
 * the network when the cached answer is not 200 or is older than the request's max-age. Requests
 * without directives pass straight through.
 */
package app.net;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存机制
 *
 */
public final class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
         Request request = chain.request();
         CacheControl control = request.cacheControl();

         // CacheControl.toString is empty when no directives are set.
         if (!TextUtils.isEmpty(control.toString())) {
             Request request2 = chain.request();

            // 去掉 Pragma 并优先读取缓存
            request = request2.newBuilder()
                    .removeHeader("Pragma")
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();

            Response res = chain.proceed(request);
            if (res.code() == 200) {
                // With max-age=60 and a copy received 90 s ago, 90000 >= 60000, so the request is
                // refetched. Without max-age, maxAgeSeconds is -1, so every copy counts as stale.
                if (System.currentTimeMillis() - res.receivedResponseAtMillis()
                        >= 1000 * control.maxAgeSeconds()) {
                    res.close();
                    request = chain.request();
                    res = chain.proceed(request);
                }
            }
            else {
                // FORCE_CACHE answers 504 on a cache miss, so misses land here and go to the
                // network.
                res.close();
                request = chain.request();
                res = chain.proceed(request);
            }

            return res;
        }

         return chain.proceed(request);
     }
 }
