// Stand-in: com.bumptech.glide.Glide as app/callbacks/ImageLoader calls it, under the R8 member
// name f (= with(Context)); hands on to the real Glide
package glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager f(Context context) {
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }

    /** com.bumptech.glide.RequestManager under the R8 member name m (= load(String)). */
    public static final class RequestManager {
        private final com.bumptech.glide.RequestManager manager;

        RequestManager(com.bumptech.glide.RequestManager manager) {
            this.manager = manager;
        }

        public RequestBuilder m(String url) {
            return new RequestBuilder(manager.load(url));
        }
    }
}
