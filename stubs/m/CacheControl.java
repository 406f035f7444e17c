// Stand-in: alias of okhttp3.CacheControl under the renamed name m.CacheControl; wraps the real one.
package m;

public final class CacheControl {
    /** FORCE_CACHE */
    public static final CacheControl a = new CacheControl(okhttp3.CacheControl.FORCE_CACHE);

    public final okhttp3.CacheControl real;
    /** maxAgeSeconds */
    public final int e;

    public CacheControl(okhttp3.CacheControl real) {
        this.real = real;
        this.e = real.maxAgeSeconds();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
