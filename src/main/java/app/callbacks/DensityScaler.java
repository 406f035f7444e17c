/*
 * Rescales a Resources object's DisplayMetrics so that baseWidth units span the screen's width in
 * portrait or its height in landscape. The first successful call computes density, scaledDensity
 * and densityDpi into the shared static fields and registers a configuration callback; later calls
 * only copy the stored values onto the given metrics. The statics count as unset only while all
 * three are zero.
 */
package app.callbacks;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DensityScaler {
    /**
     * 使用基准Density（基于以宽度为基准的适配方案）
     */
    public static final Resources adaptResources(final Context context, Resources resources, int baseWidth) {
        // A null Resources or a non-positive base width returns the resources untouched, which
        // also keeps the division below from using zero.
        if (resources == null || baseWidth <= 0) {
            return resources;
        }
        try {
            final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            boolean countOk =
                    baseScaledDensity == 0.0F && baseDensity == 0.0F && baseDensityDpi == 0;
            if (countOk) {
                Configuration configuration = resources.getConfiguration();
                boolean oriPortrait =
                        configuration == null || configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
                // A missing configuration is treated as portrait.
                if (oriPortrait) {
                    // E.g. 1080 px wide in portrait with baseWidth 360 gives density 3.0 and
                    // densityDpi 160 * 3.0 = 480.
                    baseDensity = displayMetrics.widthPixels * 1f / (float) baseWidth;
                } else {
                    baseDensity = displayMetrics.heightPixels * 1f / (float) baseWidth;
                }
                // Preserves the user's font scale: scaledDensity/density is the font-scale ratio,
                // so a ratio of 1.15 with density 3.0 yields 3.45.
                baseScaledDensity = displayMetrics.scaledDensity / displayMetrics.density * baseDensity;
                baseDensityDpi = (int) (160 * baseDensity);
                final DisplayMetrics metrics = displayMetrics;
                context.getApplicationContext()
                        .registerComponentCallbacks(new ComponentCallbacks() {
                            @Override
                            public void onConfigurationChanged(Configuration newConfig) {
                                // On a configuration change, the metrics object captured on the
                                // first call takes the application's current scaledDensity.
                                metrics.scaledDensity =
                                        context.getApplicationContext().getResources()
                                                .getDisplayMetrics().scaledDensity;
                            }

                            @Override
                            public void onLowMemory() {
                            }
                        });
            } else {
                displayMetrics.density = baseDensity;
                displayMetrics.scaledDensity = baseScaledDensity;
                displayMetrics.densityDpi = baseDensityDpi;
                return resources;
            }
            displayMetrics.density = baseDensity;
            displayMetrics.scaledDensity = baseScaledDensity;
            displayMetrics.densityDpi = baseDensityDpi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resources;
    }

    public static float baseScaledDensity;
    public static float baseDensity;
    public static int baseDensityDpi;
}
