// Stand-in: com.bumptech.glide.Glide under the R8 name i.d.a.c, as app/search/CarouselBannerAdapter
// calls it (f = with(Context), whose manager's m = load(String)); hands on to the real Glide
package i.d.a;

import android.content.Context;

public final class c {
    private c() {
    }

    public static Manager f(Context context) {
        return new Manager(com.bumptech.glide.Glide.with(context));
    }

    /** com.bumptech.glide.RequestManager under the R8 member name m (= load(String)). */
    public static final class Manager {
        private final com.bumptech.glide.RequestManager manager;

        Manager(com.bumptech.glide.RequestManager manager) {
            this.manager = manager;
        }

        public j_2 m(String url) {
            return new j_2(manager.load(url));
        }
    }
}
