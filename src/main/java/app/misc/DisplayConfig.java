/*
 * Static display values: densities, screen width in pixels and density DPI, all zero until set.
 */
package app.misc;

public final class DisplayConfig {
    public static float density;
    public static float scaledDensity;
    public static int screenWidthPx;
    public static int densityDpi;
}
