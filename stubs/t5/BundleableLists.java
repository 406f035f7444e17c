// Stand-in: ExoPlayer's BundleableUtil.fromNullableBundleList (2.17) under the renamed name
// t5.BundleableLists; hands on to BundleableUtil.fromBundleList of 2.19.
package t5;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.BundleableUtil;

import java.util.List;

public final class BundleableLists {
    private BundleableLists() {
    }

    public static <T extends Bundleable> List<T> fromBundleList(Bundleable.Creator<T> creator, List<Bundle> bundleList,
                                                                List<T> defaultValue) {
        return bundleList == null ? defaultValue : BundleableUtil.fromBundleList(creator, bundleList);
    }
}
