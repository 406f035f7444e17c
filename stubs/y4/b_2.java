// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.offline.Download (final, so held, not extended)
// under the renamed name y4.b_2 (b = state)
package y4;

import com.google.android.exoplayer2.offline.Download;

public final class b_2 {
    /** The real download this name stands for. */
    public final Download download;
    public final int b;

    public b_2(Download download) {
        this.download = download;
        this.b = download.state;
    }
}
