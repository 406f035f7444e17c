/*
 * Holds renderer indices and per-renderer snapshots in a SparseArray. Each Snapshot is the
 * TrackSelector.Listener that notifyListener casts to and fills with the disabled flag and a
 * copied override list.
 */
package app.download;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class TrackSelectionStore {
    public final ArrayList<Integer> rendererIndices = new ArrayList<>();
    public final SparseArray<TrackSelectionStore.Snapshot> snapshotsByRenderer = new SparseArray<>();

    public static final class Snapshot implements TrackSelector.Listener {
        public boolean allowAdaptive;
        public boolean allowMixed;
        public boolean disabled;
        public p5.h_2.a_2 mappedTrackInfo;
        public List<p5.d_2.f_2> overrides;
        public int rendererIndex;
    }
}
