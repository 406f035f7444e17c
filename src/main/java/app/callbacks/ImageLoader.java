/*
 * Loads an image URL into an ImageView through a Glide request chain with a 600 ms cross-fade and
 * shared default options. Those options are built once, on first use, by the lazy backed by
 * DefaultOptionsFactory. The two loaders differ in target size: loadImage takes the d_94 and d_54
 * dimensions from the view's resources, loadSizedImage takes d_100 and d_150 from the app context.
 */
package app.callbacks;

import kotlin.LazyKt;
import kotlin.Lazy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import glide.Glide;
import glide.RequestBuilder;

import app.data.context.AppContextHolder;
import com.findtv.xmys.R;

public final class ImageLoader {
    public static final ImageLoader NONE = null;

    public static final Lazy defaultOptionsLazy = LazyKt.lazy(DefaultOptionsFactory.INSTANCE);

    public static final z2.g_2 getDefaultOptions() {
        return (z2.g_2) defaultOptionsLazy.getValue();
    }

    public static final void loadImage(ImageView view, String picurl) {
        // Returns without loading when there is no view or context; any later failure is printed
        // and swallowed.
        if (view == null || view.getContext() == null) {
            return;
        }
        try {
            Resources resources = view.getResources();

            ((RequestBuilder) Glide.f(view.getContext()).m(picurl).D_2(getDefaultOptions()).N(DrawableTransitionOptions.withCrossFade(600))
                    .q(resources.getDimensionPixelSize(R.dimen.d_94), resources.getDimensionPixelSize(
                            R.dimen.d_54))).I(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadSizedImage(ImageView view, String picurl) {
        try {
            // With a null view, view.getContext() throws NullPointerException, which the catch
            // below prints.
            Context widthContext = AppContextHolder.appContext;
            int width = widthContext.getResources().getDimensionPixelSize(R.dimen.d_100);
            Context heightContext = AppContextHolder.appContext;
            int height = heightContext.getResources().getDimensionPixelSize(R.dimen.d_150);

            ((RequestBuilder) Glide.f(view.getContext()).m(picurl).D_2(getDefaultOptions())
                    .q(width, height))
                    .N(DrawableTransitionOptions.withCrossFade(600)).I(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
