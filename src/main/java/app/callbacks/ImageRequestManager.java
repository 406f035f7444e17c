/*
 * Specializes RequestManager so that its builders are GlideRequestBuilder instances: e constructs
 * one directly, k routes through e with Drawable, m builds on k and calls K with the URL, and h
 * casts the parent's builder. p hands GlideRequestOptions straight to the parent and converts any
 * other options by applying them through D on a new GlideRequestOptions first.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.video.common.tools.GlideRequestBuilder;
import com.video.common.tools.GlideRequestOptions;

public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, w2.i_2 lifecycle, w2.n_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder e(Class resourceClass) {
        return new GlideRequestBuilder<>(b, this, resourceClass, c);
    }

    @Override
    public RequestBuilder h() {
        return (GlideRequestBuilder) super.h();
    }

    @Override
    public RequestBuilder k() {
        return (GlideRequestBuilder) e(Drawable.class);
    }

    @Override
    public RequestBuilder m(String url) {
        return (GlideRequestBuilder) k().K(url);
    }

    @Override
    public void p(z2.g_2 other) {
        if (other instanceof GlideRequestOptions) {
            super.p(other);
        } else {
            super.p(new GlideRequestOptions().D(other));
        }
    }
}
