/*
 * Edits the track overrides of one renderer and copies them into a listener. updateOverrides
 * returns at once while mappedTrackInfo is null. Otherwise it sets trackGroups, which
 * toggleOverride reads, builds a TrackInfo per track, may toggle one track of group 0, and then
 * calls notifyListener. toggleOverride adds, removes or replaces a track in the per-group
 * overrides depending on allowMixed, adaptiveSupported and the group's size.
 */
package app.download;

import a5.s_2;
import a5.t_2;

import android.util.Log;
import android.util.SparseArray;

import com.google.android.exoplayer2.o_2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 渲染器轨道选择信息
 */
public class TrackSelector {
    public boolean adaptiveSupported;
    public boolean allowMixed;
    public p5.h_2.a_2 mappedTrackInfo;
    public int mode;
    public Listener listener;
    /**
     * Compared with format.s of the group-0 tracks in updateOverrides; a value of zero or less
     * makes type 2 pick the last track of group 0 instead.
     */
    public int preferredChannels;
    // 表示是否禁用轨道覆盖
    public boolean disabled;
    /**
     * Overrides keyed by group index; notifyListener copies them in ascending key order.
     */
    public final SparseArray<p5.d_2.f_2> overrides = new SparseArray<>();
    public t_2 trackGroups = t_2.e;
    public int rendererIndex;

    /**
     * Does nothing without a listener. The listener is cast to TrackSelectionStore.Snapshot, so
     * any other Listener implementation throws ClassCastException. The snapshot receives a new
     * ArrayList, so later edits to overrides do not change it.
     */
    public final void notifyListener() {
        // 获取 Listener 实例
        Listener currentListener = this.listener;
        if (currentListener != null) {
            // 获取当前是否禁用标志
            boolean disable = this.disabled;
            // 创建存放轨道选取信息的 List
            ArrayList<p5.d_2.f_2> selected = new ArrayList<>(this.overrides.size());

            // 将轨道选取信息添加到 List 中
            for (int index = 0; index < this.overrides.size(); ++index) {
                selected.add(this.overrides.valueAt(index));
            }

            // 将选取信息写入 Listener
            TrackSelectionStore.Snapshot selectedList = (TrackSelectionStore.Snapshot) currentListener;
            Log.d("TrackSelectionTotal ", "isDisabled" + disable + ",overrides=" + selected);
            selectedList.disabled = disable;
            selectedList.overrides = selected;
        }
    }

    /**
     * Clears disabled and works on the group of trackInfo. A group with no override gets a
     * one-track override, after all other groups are wiped when allowMixed is false. enabled comes
     * from updateOverrides' check on mappedTrackInfo.b, not from whether the track is already in
     * the override.
     */
    public final void toggleOverride(TrackInfo trackInfo) {
        this.disabled = false;
        // 获取轨道的组索引和轨道索引
        int group = trackInfo.group;
        int track = trackInfo.track;
        // 获取对应组的轨道选取信息
        p5.d_2.f_2 override = this.overrides.get(group);

        if (override == null) {
            // 不允许多组覆盖且已有覆盖时，先清空
            if (!allowMixed && overrides.size() > 0)
                overrides.clear();

            overrides.put(group, new p5.d_2.f_2(group, new int[]{track}, 0));
        } else {
            // 获取轨道数量和所有已选取轨道的索引
            int trackCount = override.d;
            int[] tracks = override.c;
            // 判断当前轨道是否已选取
            boolean isChosen = trackInfo.enabled;
            // 判断是否支持自适应，以及该组是否支持自适应
            boolean adaptive = false;
            // Because of short-circuiting, mappedTrackInfo.a is called only when adaptiveSupported
            // is true and c[group].b exceeds 1.
            if (this.adaptiveSupported && trackGroups.c[group].b > 1 && this.mappedTrackInfo.a(rendererIndex, group, false) != 0) {
                adaptive = true;
            }

            // 支持自适应，或允许多组且有多个组时，可多选
            boolean multiSelect;
            if (adaptive || allowMixed && trackGroups.b > 1) {
                multiSelect = true;
            } else {
                multiSelect = false;
            }

            // 已选取时取消该轨道；未选取时追加或替换为该轨道
            if (isChosen && multiSelect) {
                if (trackCount == 1) {
                    overrides.remove(group);
                } else {
                    // Drops every occurrence of track from tracks. For example, {0,2,3} minus 2
                    // gives {0,3}.
                    int[] newTracks = new int[tracks.length];
                    int index = 0;
                    for (int value : tracks) {
                        if (value != track) {
                            newTracks[index++] = value;
                        }
                    }
                    newTracks = Arrays.copyOf(newTracks, index);

                    overrides.put(group, new p5.d_2.f_2(group, newTracks, 0));
                }
            } else if (!isChosen) {
                if (adaptive) {
                    int[] newTracks = Arrays.copyOf(tracks, tracks.length + 1);
                    newTracks[newTracks.length - 1] = track;

                    overrides.put(group, new p5.d_2.f_2(group, newTracks, 0));
                } else {
                    overrides.put(group, new p5.d_2.f_2(group, new int[]{track}, 0));
                }
            }
        }
    }

    public final void updateOverrides(final int type) {
        p5.h_2.a_2 info = this.mappedTrackInfo;
        if (info == null) {
            return;
        } else {
            t_2 who = info.c[this.rendererIndex];

            this.trackGroups = who;
            int group = who.b;
            // With no groups, the overrides are cleared and disabled is reset before notifying.
            if (group <= 0) {
                this.disabled = false;
                this.overrides.clear();
                this.notifyListener();
            } else {
                int audioTrackGroupCount = trackGroups.b;
                TrackInfo[][] trackInfos = new TrackInfo[audioTrackGroupCount][];
                int maxAudioChannels = 0;
                // enabled is true only when mappedTrackInfo.b returns 4, and only such tracks in
                // group 0 can become the preferred index. The last match wins: format.s values {2,
                // 6, 6} with preferredChannels 6 give index 2, and no match leaves 0.
                for (int groupIndex = 0; groupIndex < this.trackGroups.b; ++groupIndex) {
                    s_2 audioGroup = this.trackGroups.c[groupIndex];
                    trackInfos[groupIndex] = new TrackInfo[audioGroup.b];
                    for (int trackIndex = 0; trackIndex < audioGroup.b; ++trackIndex) {
                        TrackInfo audioTrack = new TrackInfo();
                        if (4 == this.mappedTrackInfo.b(this.rendererIndex, groupIndex, trackIndex)) {
                            audioTrack.group = groupIndex;
                            audioTrack.track = trackIndex;
                            audioTrack.enabled = true;

                            o_2 format = audioGroup.c[trackIndex];
                            if (groupIndex == 0 && this.preferredChannels > 0 && this.preferredChannels == format.s) {
                                maxAudioChannels = trackIndex;
                            }
                        } else {
                            audioTrack.enabled = false;
                        }

                        trackInfos[groupIndex][trackIndex] = audioTrack;
                    }
                }
                // 类型为 2 时选取第一组中的轨道，否则清空覆盖
                if (type == 2) {
                    if (this.preferredChannels <= 0) {
                        if (trackInfos[0].length > 0) {
                             toggleOverride(trackInfos[0][trackInfos[0].length - 1]);
                        }
                    } else if (trackInfos[0].length > 0) {
                        this.toggleOverride(trackInfos[0][maxAudioChannels]);
                    }
                } else {
                    this.disabled = false;
                    this.overrides.clear();
                }

                this.notifyListener();
            }

        }
    }

    public interface Listener {

    }
}
