/*
 * Builds video track-selection overrides for one renderer. Set mappedTrackInfo, rendererIndex and
 * the preference fields before calling refreshOverrides. That method reads the renderer's track
 * groups and builds a TrackOverride for each track, applies one of them to the override map with
 * applyOverride, and then calls pushOverrides. pushOverrides sends the disabled flag and a list of
 * the current overrides to the listener. The overrides map, keyed by group index, is the shared
 * state all three methods read and change.
 */
package app.download;

import android.util.SparseArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TrackSelectionHelper {

    public  interface TrackSelectionListener {
    }


     /**
      * At most one SelectionOverride per group index. When allowMultipleOverrides is false, a new
      * group replaces all existing entries.
      */
     public final SparseArray<DefaultTrackSelector.SelectionOverride> overrides=new SparseArray<>();
    public   boolean allowMultipleOverrides;
    public   boolean adaptiveVideo;
    public   int rendererIndex;
    public   int preferredTrackIndex;
    public int preferredTrackId;
    public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
     public boolean disabled;
     public TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    public TrackSelectionListener listener;

    /**
     * The listener must be a TrackSelectionStore.SelectionEntry, since it is cast to one; with no
     * listener nothing is sent. The list follows SparseArray order, which is ascending group
     * index.
     */
    public final void pushOverrides() {
        if (listener != null) {
            boolean disabled = this.disabled;
            List<DefaultTrackSelector.SelectionOverride> overrideList = new ArrayList<>(overrides.size());

            for (int i = 0; i < overrides.size(); ++i) {
                overrideList.add(overrides.valueAt(i));
            }


            ((TrackSelectionStore.SelectionEntry) listener).update(disabled, overrideList);
        }
    }

    /**
     * Changes only the override for override.groupIndex and always clears disabled. It throws
     * NullPointerException when mappedTrackInfo isn't set, even on the path that doesn't read it.
     */
    public final void applyOverride(TrackOverride override) {
        disabled = false;
        int groupIndex = override.groupIndex;
        int trackIndex= override.trackIndex;

        DefaultTrackSelector.SelectionOverride override2 = overrides.get(groupIndex);

        Objects.requireNonNull(this.mappedTrackInfo);

        // With no override yet for this group, a single-track override is added, replacing the
        // others unless several are allowed.
        if (override2 == null) {
            if (!this.allowMultipleOverrides && this.overrides.size() > 0) {
                this.overrides.clear();
            }

            this.overrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, new int[]{trackIndex}));
        } else {
            int overrideLength = override2.length;
            int[] overrideTracks = override2.tracks;
            boolean isEnabled = override.enabled;
//            自适应支持为 0 表示不支持自适应
            boolean isAdaptiveAllowed = this.adaptiveVideo
                    && this.trackGroups.get(groupIndex).length > 1
                    && this.mappedTrackInfo.getAdaptiveSupport(this.rendererIndex, groupIndex, false) != 0;
            boolean multipleGroupsAllowed =
                    this.allowMultipleOverrides && this.trackGroups.length > 1;
            // With neither adaptive nor multi-group use possible and enabled true, neither branch
            // below runs and the override stays as it is.
            boolean canModifyOverride = isAdaptiveAllowed || multipleGroupsAllowed;
            if (isEnabled && canModifyOverride) {
                // A one-track override is removed whole, whatever track it holds.
                if (overrideLength == 1) {
                    this.overrides.remove(groupIndex);
                } else {
                    int count = 0;
                    // Every occurrence of trackIndex is dropped, and the array is trimmed to the
                    // tracks that are kept.
                    int[] tracks = new int[overrideTracks.length];
                    // Example: tracks {0, 2, 3} with trackIndex 2 become {0, 3}.
                    for (int overrideTrack: overrideTracks ) {

                        if (overrideTrack != trackIndex) {
                            tracks[count++] = overrideTrack;
                        }
                    }
                    this.overrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, Arrays.copyOf(tracks, count)));
                }
            } else if (!isEnabled) {
                int[] adaptiveTracks;
                // Adaptive use appends the track, e.g. {0, 2} with trackIndex 1 becomes {0, 2, 1};
                // otherwise the override is replaced by {trackIndex}.
                if (isAdaptiveAllowed) {
                    adaptiveTracks = Arrays.copyOf(overrideTracks, overrideTracks.length + 1);
                    adaptiveTracks[adaptiveTracks.length - 1] = trackIndex;
                    this.overrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, adaptiveTracks));
                } else {
                    this.overrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, new int[]{trackIndex}));
                }
            }
        }

    }

     /**
      * With no mappedTrackInfo it returns with no change and nothing is pushed. The value 2
      * applies one track from group 0; any other value clears every override.
      */
     public final void refreshOverrides(int autoQualityRefreshes) {
        if (this.mappedTrackInfo == null)
            return ;
        int rendererIndex = this.rendererIndex;

        this.trackGroups = this.mappedTrackInfo.getTrackGroups(rendererIndex);
        int trackGroupsCount = trackGroups.length;

//        可用的轨道>0则 继续
        if (trackGroupsCount <= 0) {
            // An empty renderer still pushes, so the listener sees that the overrides were
            // cleared.
            this.disabled=false;
            this.overrides.clear();
            this.pushOverrides();
            return;
        }
        int selectedPreferredTrackIndex = 0;

        TrackOverride[][] trackOverrides =new TrackOverride[trackGroupsCount][];
        for (int iGroup = 0; iGroup < this.trackGroups.length; ++iGroup) {
            TrackGroup iGroupTracks =trackGroups.get(iGroup);
//            trackOverride 保存了当前信息
            trackOverrides[iGroup]=new TrackOverride[iGroupTracks.length];
            for (int iTrack = 0; iTrack < iGroupTracks.length; ++iTrack) {
                // An unsupported track keeps the default groupIndex and trackIndex of 0, with
                // enabled false.
                final TrackOverride trackOverride = new TrackOverride();

//                支持等级为 4 表示渲染器可以处理该格式
                final int support = this.mappedTrackInfo.getTrackSupport(this.rendererIndex, iGroup, iTrack);
                if (support == 4) {

                    trackOverride.groupIndex = iGroup;
                    trackOverride.trackIndex = iTrack;
                    trackOverride.enabled = true;
                    Format iGroupTrackFormat = iGroupTracks.getFormat(iTrack);

                    // The preferred track is searched for only in group 0 and only for a positive
                    // preferredTrackId. The last matching track wins, and index 0 is used when
                    // none matches. Example: t_2 values 5, 7, 9 with preferredTrackId 7 select
                    // index 1.
                    if (iGroup == 0 && this.preferredTrackId > 0) {

                        if (preferredTrackId == iGroupTrackFormat.t_2) {
                            selectedPreferredTrackIndex = iTrack;
                        }
                    }
                } else {

                    trackOverride.enabled = false;
                }
                trackOverrides[iGroup][iTrack]=trackOverride;

            }
        }

        if (autoQualityRefreshes == 2) {
            if (this.preferredTrackId <= 0) {
                if (trackOverrides[0].length > 0) {
                    // With no preference, the last track of group 0 is applied.
                    this.applyOverride(trackOverrides[0][trackOverrides[0].length - 1]);
                }
            } else if (trackOverrides[0].length > 0) {

                this.applyOverride(trackOverrides[0][selectedPreferredTrackIndex]);
            }
        } else {
            // Any other mode sends an empty override list with disabled false.
            this.disabled=false;
            this.overrides.clear();
        }
        this.pushOverrides();
    }
}
