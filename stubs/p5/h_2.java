// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.trackselection.MappingTrackSelector under the
// renamed name p5.h_2; only its MappedTrackInfo (a_2) is used
package p5;

import a5.t_2;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public final class h_2 {
    private h_2() {
    }

    /**
     * MappedTrackInfo (final, so held): a = renderer count, b = renderer types, c = track groups per
     * renderer, a(r, g, x) = getAdaptiveSupport, b(r, g, t) = getTrackSupport.
     */
    public static final class a_2 {
        /** The real info this name stands for. */
        public final MappingTrackSelector.MappedTrackInfo info;
        public final int a;
        public final int[] b;
        public final t_2[] c;

        public a_2(MappingTrackSelector.MappedTrackInfo info) {
            this.info = info;
            this.a = info.getRendererCount();
            this.b = new int[this.a];
            this.c = new t_2[this.a];
            for (int i = 0; i < this.a; i++) {
                this.b[i] = info.getRendererType(i);
                this.c[i] = new t_2(info.getTrackGroups(i));
            }
        }

        public int a(int rendererIndex, int groupIndex, boolean includeCapabilitiesExceededTracks) {
            return info.getAdaptiveSupport(rendererIndex, groupIndex, includeCapabilitiesExceededTracks);
        }

        public int b(int rendererIndex, int groupIndex, int trackIndex) {
            return info.getTrackSupport(rendererIndex, groupIndex, trackIndex);
        }
    }
}
