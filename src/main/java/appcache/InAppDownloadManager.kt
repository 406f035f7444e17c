/*
 * Kotlin object whose two properties are getters, so each read goes to
 * DownloadCacheManager.instance and nothing is held here.
 */
package appcache

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import video.cache.download.DownloadCacheManager

/**
 * The download cache and its upstream factory when downloads are kept in the app's own storage.
 */
object InAppDownloadManager {
    val httpDataSourceFactory: HttpDataSource.Factory
        get() = DownloadCacheManager.instance.httpDataSourceFactory

    val downloadCache: Cache
        get() = DownloadCacheManager.instance.downloadCache
}
