// Stand-in: ExoPlayer 2.17's TrackSelectionOverrides (a map from track group to override) under the
// renamed name p5.SelectionOverrides; its Override hands on to 2.19's TrackSelectionOverride.
package p5;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;

public final class SelectionOverrides implements Bundleable {
    public final ImmutableMap<?, ?> overrides;

    public SelectionOverrides(ImmutableMap<?, ?> overrides) {
        this.overrides = overrides;
    }

    @java.lang.Override
    public Bundle toBundle() {
        ArrayList<Bundle> list = new ArrayList<>();
        for (Object value : overrides.values()) {
            list.add(((Override) value).toBundle());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Integer.toString(0, 36), list);
        return bundle;
    }

    /**
     * Unlike ExoPlayer's TrackSelectionOverride, no trackIndices field and no equals or hashCode,
     * so wrappers of equal overrides compare unequal.
     */
    public static final class Override implements Bundleable {
        public static final Bundleable.Creator<Override> CREATOR =
                bundle -> new Override(TrackSelectionOverride.CREATOR.fromBundle(bundle));

        public final TrackSelectionOverride real;
        public final TrackGroup trackGroup;

        public Override(TrackSelectionOverride real) {
            this.real = real;
            this.trackGroup = real.mediaTrackGroup;
        }

        @java.lang.Override
        public Bundle toBundle() {
            return real.toBundle();
        }
    }
}
