/*
 * Loads an image from a URL string into MainActivity's ivRecommend with Glide. The bundled home
 * icon drawable is given to the request options, one cache strategy is applied both to the options
 * and to the request, and the image fades in over 600 ms.
 */
package app.listeners;

import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.widget.ImageView;

import com.video.MainActivity;

import com.findtv.xmys.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MainIconLoader extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainIconLoader(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p0) {
        String url = (String) p0;
        ImageView iconView = activity.getBinding().ivRecommend;
        // The load is skipped when the view or its context is missing, and Unit is returned either
        // way.
        if (iconView != null && iconView.getContext() != null) {
            // Any exception while building or starting the request is printed and swallowed rather
            // than passed on to the caller.
            try {
                z2.a_2<z2.g_2> baseOptions = new z2.g_2();
                int iconRes = R.drawable.xmys_icon_home_more_3;
                z2.a_2 iconOptions = (z2.g_2) baseOptions.j(iconRes).r(iconRes).c();
                // The same cacheStrategy value is given both to the options and to the request
                // builder.
                j2.e_2 cacheStrategy = j2.e_2.c;
                z2.a_2 cachedOptions = iconOptions.h(cacheStrategy);
                z2.g_2 requestOptions = (z2.g_2) cachedOptions;
                ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) com.bumptech.glide.c_2.f(iconView.getContext()).m(url)
                        .D_2(requestOptions).d()).N(DrawableTransitionOptions.withCrossFade(600)).h(cacheStrategy)).I(iconView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
