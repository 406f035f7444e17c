// Stand-in: ExoPlayer 2.17's TrackSelectionOverrides (built from a map of overrides) under the
// renamed name p5.k_2; applyTo puts them on a 2.19 parameters builder in place of its overrides.
package p5;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.Map;

public final class k_2 {
    public final Map<TrackGroup, TrackSelectionOverride> overrides;

    public k_2(Map<TrackGroup, TrackSelectionOverride> overrides, Object unused) {
        this.overrides = overrides;
    }

    public TrackSelectionParameters.Builder applyTo(TrackSelectionParameters.Builder builder) {
        builder.clearOverrides();
        for (TrackSelectionOverride override : overrides.values()) {
            builder.addOverride(override);
        }
        return builder;
    }
}
