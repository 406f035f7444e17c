// Stand-in: com.bumptech.glide.RequestBuilder as app/callbacks/ImageLoader calls it, under the R8
// member names (D_2 = apply, N = transition, q = override, I = into); holds the real builder
package glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

public final class RequestBuilder {
    private final com.bumptech.glide.RequestBuilder<Drawable> builder;

    RequestBuilder(com.bumptech.glide.RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public RequestBuilder D_2(BaseRequestOptions<?> options) {
        return new RequestBuilder(builder.apply(options));
    }

    public RequestBuilder N(TransitionOptions<?, ? super Drawable> transition) {
        return new RequestBuilder(builder.transition(transition));
    }

    public RequestBuilder q(int width, int height) {
        return new RequestBuilder(builder.override(width, height));
    }

    public void I(ImageView view) {
        builder.into(view);
    }
}
