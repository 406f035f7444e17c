// Stand-in: alias of okhttp3.Cache under the renamed name m.Cache; wraps the real cache.
package m;

import java.io.File;

public final class Cache {
    public final okhttp3.Cache real;

    public Cache(File directory, long maxSize) {
        this.real = new okhttp3.Cache(directory, maxSize);
    }
}
