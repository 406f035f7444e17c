// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.offline.Download (final, so held, not extended)
// under the renamed name y4.b_2 (a = request, b = state, h = progress)
package y4;

import com.google.android.exoplayer2.offline.Download;

public final class b_2 {
    /** The real download this name stands for. */
    public final Download download;
    public final Request a;
    public final int b;
    public final Progress h;

    public b_2(Download download) {
        this.download = download;
        // Only the request's id and data are kept, while DownloadRequest also carries uri,
        // mimeType, streamKeys, keySetId and customCacheKey.
        this.a = new Request(download.request.id, download.request.data);
        this.b = download.state;
        // This progress is copied once, while ExoPlayer's DownloadProgress has volatile fields
        // that keep changing as the download runs, so h does not follow later progress.
        this.h = new Progress(download.getBytesDownloaded(), download.getPercentDownloaded());
    }

    /** DownloadRequest's fields under their renamed names: b = id, h = data. */
    public static final class Request {
        public final String b;
        public final byte[] h;

        public Request(String id, byte[] data) {
            this.b = id;
            this.h = data;
        }
    }

    /** DownloadProgress's fields under their renamed names: a = bytesDownloaded, b = percentDownloaded. */
    public static final class Progress {
        public final long a;
        public final float b;

        public Progress(long bytesDownloaded, float percentDownloaded) {
            this.a = bytesDownloaded;
            this.b = percentDownloaded;
        }
    }
}
