/*
 * Supplies the lazy DownloadPrefs.instance with its one DownloadPrefs, built through the marker
 * constructor with null.
 */
package app.download;

import kotlin.jvm.functions.Function0;

public final class InstanceFactory extends l.o.c.i_2 implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override // Function0
    public Object invoke() {
        // Called by the lazy holder at most once, on first access.
        return new DownloadPrefs(null);
    }
}
