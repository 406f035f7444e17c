/*
 * Kotlin Function0 singleton run by ImageLoader's lazy default options; invoke calls j with the
 * bg_default drawable, then c, then h with j2.e_2.c on a new z2.g_2.
 */
package app.callbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.findtv.xmys.R;

public final class DefaultOptionsFactory extends Lambda implements Function0 {
    public static final DefaultOptionsFactory INSTANCE = new DefaultOptionsFactory();

    @Override
    public Object invoke() {
        z2.a_2 options = ((z2.g_2) new z2.g_2().j(R.drawable.bg_default).c()).h(j2.e_2.c);
        return (z2.g_2) options;
    }

    public DefaultOptionsFactory() {
        super(0);
    }
}
