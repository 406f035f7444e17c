/*
 * Singleton facade over DownloadCacheManager.instance. getDownloadManager first runs the setup and
 * then returns the manager held by DownloadManagerProvider. The context and factory getters
 * forward directly.
 */
package cache;

import android.content.Context;

import com.google.android.exoplayer2.offline.b_2;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import download.DownloadManagerProvider;
import video.cache.download.DownloadCacheManager;

/**
 * The in-app download side as DownloadManager reads it: the one download manager of the app's own
 * download folder (the one MDownloadService serves), its context and data source factory, all
 * from DownloadCacheManager.
 */
public final class CacheManager {
   public static final CacheManager INSTANCE = new CacheManager();

   /**
    * Set by initDownloadManager, so it is null only before the manager was first built.
    */
   public static Context contextHolder;

   private CacheManager() {
   }

   public final b_2 getDownloadManager() {
      // Runs on every call, so the provider is read only after setup.
      initDownloadManager();
      return DownloadManagerProvider.Companion.getDownloadManager();
   }

   /**
    * Synchronized on INSTANCE, so two threads cannot run the setup and the contextHolder check at
    * the same time.
    */
   public final synchronized void initDownloadManager() {
      DownloadCacheManager.instance.initDownloadManager();
      // Filled on the first call only; later calls keep the first context.
      if (contextHolder == null) {
         contextHolder = getContext();
      }
   }

   public final Context getContext() {
      return DownloadCacheManager.instance.getContext();
   }

   public final HttpDataSource.Factory getHttpDataSourceFactory() {
      return DownloadCacheManager.instance.getHttpDataSourceFactory();
   }
}
