// Stand-in: alias of com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions under the
// renamed name s2.c_2 (b = withCrossFade(duration))
package s2;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class c_2 {
    private c_2() {
    }

    public static DrawableTransitionOptions b(int duration) {
        return DrawableTransitionOptions.withCrossFade(duration);
    }
}
