// Stand-in: alias of okhttp3.Request under the renamed name m.Request; wraps the real request.
package m;

import kotlin.Lazy;

public final class Request {
    public final okhttp3.Request real;

    public Request(okhttp3.Request real) {
        this.real = real;
    }

    /**
     * Unlike okhttp3.Request, which keeps one parsed CacheControl, each call here returns a new
     * wrapper object.
     */
    public CacheControl cacheControl() {
        return new CacheControl(real.cacheControl());
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final okhttp3.Request.Builder real;

        public Builder(Request request) {
            this.real = request.real.newBuilder();
        }

        /** header(name, value) */
        public Builder a(String name, String value) {
            real.header(name, value);
            return this;
        }

        public Builder removeHeader(String name) {
            real.removeHeader(name);
            return this;
        }

        public Builder cacheControl(CacheControl cacheControl) {
            real.cacheControl(cacheControl.real);
            return this;
        }

        public Request build() {
            return new Request(real.build());
        }
    }
}
