// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.trackselection.DefaultTrackSelector under the
// renamed name p5.d_2; only its SelectionOverride (f_2) is used
package p5;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class d_2 {
    private d_2() {
    }

    /**
     * SelectionOverride (final, so held): b = groupIndex, c = tracks, d = length.
     */
    public static final class f_2 {
        /** The real override this name stands for. */
        public final DefaultTrackSelector.SelectionOverride override;
        public final int b;
        public final int[] c;
        public final int d;

        public f_2(int groupIndex, int[] tracks, int type) {
            this(new DefaultTrackSelector.SelectionOverride(groupIndex, tracks, type));
        }

        public f_2(DefaultTrackSelector.SelectionOverride override) {
            this.override = override;
            this.b = override.groupIndex;
            this.c = override.tracks;
            this.d = override.length;
        }

        @Nullable
        public static f_2 of(@Nullable DefaultTrackSelector.SelectionOverride override) {
            return override == null ? null : new f_2(override);
        }

        /**
         * Unlike SelectionOverride, equals and hashCode are not overridden, so wrappers of equal
         * overrides compare unequal.
         */
        @Override
        public String toString() {
            return "SelectionOverride(" + b + ", " + java.util.Arrays.toString(c) + ")";
        }
    }
}
