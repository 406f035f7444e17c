// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.source.TrackGroupArray (final, so held, not
// extended) under the renamed name a5.t_2 (b = length, c = the groups, e = EMPTY)
package a5;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class t_2 {
    public static final t_2 e = new t_2(TrackGroupArray.EMPTY);

    /** The real array this name stands for. */
    public final TrackGroupArray groups;
    public final int b;
    public final s_2[] c;

    public t_2(TrackGroupArray groups) {
        this.groups = groups;
        this.b = groups.length;
        this.c = new s_2[groups.length];
        for (int i = 0; i < groups.length; i++) {
            this.c[i] = new s_2(groups.get(i));
        }
    }
}
