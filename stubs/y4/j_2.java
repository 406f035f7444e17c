// Stand-in: the default bodies of ExoPlayer's com.google.android.exoplayer2.offline.DownloadManager.Listener
// methods under the renamed name y4.j_2; each does nothing, as the library's defaults do
package y4;

import com.google.android.exoplayer2.offline.b_2;
import com.google.android.exoplayer2.scheduler.Requirements;

public final class j_2 {
    private j_2() {
    }

    public static void a(b_2.d_2 listener, b_2 downloadManager, y4.b_2 download) {
    }

    public static void b(b_2.d_2 listener, b_2 downloadManager, boolean flag) {
    }

    public static void c(b_2.d_2 listener, b_2 downloadManager) {
    }

    public static void d(b_2.d_2 listener, b_2 downloadManager) {
    }

    public static void e(b_2.d_2 listener, b_2 downloadManager, Requirements requirements, int notMetRequirements) {
    }

    public static void f(b_2.d_2 listener, b_2 downloadManager, boolean flag) {
    }
}
