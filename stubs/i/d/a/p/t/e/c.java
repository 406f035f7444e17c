// Stand-in: com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions under the R8 name
// i.d.a.p.t.e.c (b = withCrossFade(duration))
package i.d.a.p.t.e;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class c {
    private c() {
    }

    public static DrawableTransitionOptions b(int duration) {
        return DrawableTransitionOptions.withCrossFade(duration);
    }
}
