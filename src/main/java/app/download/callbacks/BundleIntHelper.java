/*
 * Reads a boxed int from a bundle, under a key computed from the index.
 */
package app.download.callbacks;

import android.os.Bundle;

public final class BundleIntHelper {
    public static Integer readInt(int i, Bundle bundle_ref) {
        return bundle_ref.getInt(com.google.android.exoplayer2.t_2.b(i));
    }
}
