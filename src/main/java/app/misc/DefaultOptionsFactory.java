/*
 * Zero-argument function that builds the default image request options: it calls j with
 * R.drawable.bg_default, then c, then sets the disk cache strategy to AUTOMATIC. ImageLoader's
 * Lazy calls it to create defaultOptions, and each invoke builds a new object.
 */
package app.misc;

import kotlin.jvm.functions.Function0;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.findtv.xmys.R;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultOptionsFactory
extends l.o.c.i_2
implements Function0 {
    public static final DefaultOptionsFactory INSTANCE = new DefaultOptionsFactory();

    public DefaultOptionsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        i.d.a.t.a options = ((i.d.a.t.g_2)new i.d.a.t.g_2().j(R.drawable.bg_default).c()).h(DiskCacheStrategy.AUTOMATIC);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n            .error(R.drawable.bg_default)\n            .centerCrop()\n            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)");
        return (i.d.a.t.g_2)options;
    }
}
