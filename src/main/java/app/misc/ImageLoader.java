/*
 * Loads image URLs into ImageViews using shared default options, a 600 ms cross-fade and a fixed
 * target size taken from dimension resources. DefaultOptionsFactory builds the default options
 * once, on first use, through a Lazy. Exceptions thrown while a request is built are caught and
 * printed rather than passed to the caller.
 */
package app.misc;

import kotlin.LazyKt;
import kotlin.Lazy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import app.data.context.AppContextHolder;
import com.findtv.xmys.R;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = null;
    public static final Lazy defaultOptions$delegate = LazyKt.lazy(DefaultOptionsFactory.INSTANCE);

    public static final i.d.a.t.g_2 getDefaultOptions() {
        return (i.d.a.t.g_2)defaultOptions$delegate.getValue();
    }

    public static final void loadImage(ImageView imageView, String url) {
        // A null view, or a view without a context, ends the call before any request is made.
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        try {
            // Here the size comes from the view's own resources (d_94 by d_54), and the cross-fade
            // is attached before q, while loadThumbnail calls q first.
            Resources resources = imageView.getResources();
            ((i.d.a.j_2)i.d.a.c.f(imageView.getContext()).m(url).D_2(ImageLoader.getDefaultOptions())
                    .N(DrawableTransitionOptions.withCrossFade(600))
                    .q(resources.getDimensionPixelSize(R.dimen.d_94), resources.getDimensionPixelSize(R.dimen.d_54)))
                    .I(imageView);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static final void loadThumbnail(ImageView imageView, String url) {
        // Unlike loadImage, a null view throws here, outside the try, instead of returning
        // quietly.
        Intrinsics.checkNotNullParameter(imageView, "view");
        try {
            Context context = AppContextHolder.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            // The d_100 by d_150 size is read through AppContextHolder.appContext rather than the
            // view. If that field is unset, the thrown exception is caught below and nothing is
            // loaded.
            int width = context.getResources().getDimensionPixelSize(R.dimen.d_100);
            context = AppContextHolder.appContext;
            if (context != null) {
                int height = context.getResources().getDimensionPixelSize(R.dimen.d_150);
                ((i.d.a.j_2)i.d.a.c.f(imageView.getContext()).m(url).D_2(ImageLoader.getDefaultOptions()).q(width, height))
                        .N(DrawableTransitionOptions.withCrossFade(600)).I(imageView);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
