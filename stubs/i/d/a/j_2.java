// Stand-in: com.bumptech.glide.RequestBuilder under the R8 name i.d.a.j_2 (D_2 = apply,
// N = transition, h = diskCacheStrategy, I = into); holds the real builder
package i.d.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class j_2 {
    private final com.bumptech.glide.RequestBuilder<Drawable> builder;

    j_2(com.bumptech.glide.RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public j_2 D_2(BaseRequestOptions<?> options) {
        return new j_2(builder.apply(options));
    }

    public j_2 N(TransitionOptions<?, ? super Drawable> transition) {
        return new j_2(builder.transition(transition));
    }

    public j_2 h(DiskCacheStrategy strategy) {
        return new j_2(builder.diskCacheStrategy(strategy));
    }

    public void I(ImageView view) {
        builder.into(view);
    }
}
