// Stand-in: alias of okhttp3.OkHttpClient under the renamed name m.OkHttpClient; a real client
// built from the real builder, with the m.Interceptor ones adapted to okhttp3.Interceptor.
package m;

import java.util.concurrent.TimeUnit;

public class OkHttpClient extends okhttp3.OkHttpClient {

    public OkHttpClient(Builder builder) {
        super(builder.real);
    }

    /**
     * Unlike OkHttp's builder, this one has no build(); a client comes from passing the builder to
     * the OkHttpClient constructor.
     */
    public static final class Builder {
        final okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder();

        public Builder cache(Cache cache) {
            real.cache(cache == null ? null : cache.real);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            real.writeTimeout(timeout, unit);
            return this;
        }

        public Builder retryOnConnectionFailure(boolean retry) {
            real.retryOnConnectionFailure(retry);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            real.addInterceptor(chain -> interceptor.intercept(new Interceptor.Chain() {
                @Override
                public Request request() {
                    return new Request(chain.request());
                }

                @Override
                public Response proceed(Request request) throws java.io.IOException {
                    return new Response(chain.proceed(request.real));
                }
            }).real);
            return this;
        }
    }
}
