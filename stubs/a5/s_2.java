// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.source.TrackGroup (final, so held, not extended)
// under the renamed name a5.s_2 (b = length, c = the formats)
package a5;

import com.google.android.exoplayer2.o_2;
import com.google.android.exoplayer2.source.TrackGroup;

public final class s_2 {
    /** The real group this name stands for. */
    public final TrackGroup group;
    public final int b;
    public final o_2[] c;

    public s_2(TrackGroup group) {
        this.group = group;
        this.b = group.length;
        this.c = new o_2[group.length];
        for (int i = 0; i < group.length; i++) {
            this.c[i] = new o_2(group.getFormat(i));
        }
    }
}
