/*
 * Keeps a given DisplayMetrics object's scaledDensity equal to the application's current value. On
 * each configuration change it copies scaledDensity from the application context's display
 * metrics, so a font-scale change reaches the stored metrics. Low-memory callbacks do nothing.
 */
package app.misc;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import kotlin.jvm.internal.Intrinsics;

public final class DensityConfigListener
implements ComponentCallbacks {
    public final Context context;
    public final DisplayMetrics displayMetrics;

    public DensityConfigListener(DisplayMetrics displayMetrics, Context context) {
        this.displayMetrics = displayMetrics;
        this.context = context;
    }

    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        this.displayMetrics.scaledDensity = this.context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
    }

    public void onLowMemory() {
    }
}
