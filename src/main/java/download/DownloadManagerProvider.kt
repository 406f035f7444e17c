/*
 * Builds one wrapper around DownloadCacheManager's download manager on the first request and
 * returns that same object afterwards.
 */
package download

import com.google.android.exoplayer2.offline.b_2
import video.cache.download.DownloadCacheManager

/**
 * The download manager of the app's own download folder, the one the in-app download service
 * serves. It is made once, over DownloadCacheManager's manager.
 */
class DownloadManagerProvider {
    companion object {
        private var downloadManager: b_2? = null

        @Synchronized
        fun getDownloadManager(): b_2 =
            downloadManager ?: b_2(DownloadCacheManager.instance.getDownloadManager()).also { downloadManager = it }
    }
}
