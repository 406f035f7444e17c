/*
 * Loads an image from the URL string it receives into the main screen's imageView through Glide. A
 * fixed drawable shows while loading and on error, and the image fades in over 600 ms. A missing
 * view or context skips the load.
 */
package app.listeners;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.findtv.xmys.R;
import com.video.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeIconLoadAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final MainActivity self;

    public HomeIconLoadAction(MainActivity self) {
        super(1);
        this.self = self;
    }

    @Override
    public Unit invoke(String it) {
        ImageView imageView = self.getBinding().imageView;
        if (imageView != null && imageView.getContext() != null) {
            // Any exception thrown while building or starting the request is printed and
            // swallowed, so the callback still returns Unit.
            try {
                // These options give centre cropping and automatic disk caching, and one drawable
                // serves as both placeholder and error image.
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.xmys_icon_home_more_3)
                        .placeholder(R.drawable.xmys_icon_home_more_3)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(imageView.getContext())
                        .load(it)
                        .apply(options)
                        // the avatar is cut to a circle
                        .circleCrop()
                        .transition(DrawableTransitionOptions.withCrossFade(600))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
