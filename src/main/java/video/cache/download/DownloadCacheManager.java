/*
 * Lazily builds one ExoPlayer download stack and keeps it in static fields: a SimpleCache in a
 * "downloads" folder, a shared database provider, an HTTP data source factory and a
 * DownloadManager. initDownloadManager gets its cache through getDownloadCache, so callers can ask
 * for the manager first. The context comes from contextLazy, which reads the application context
 * on first use. Cache and manager creation run in synchronized methods, and each object is
 * returned unchanged once built.
 */
package video.cache.download;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import kotlin.LazyKt;

import java.io.File;
import java.util.concurrent.Executors;

import kotlin.Lazy;

public final class DownloadCacheManager {

    /**
     * Base folder for the cache, set on the first getDownloadCache call: the external files
     * directory, or the internal files directory when the external one is null.
     */
    public static File cacheDir;

    public static Cache downloadCache;
    public static DatabaseProvider databaseProvider;
    public static HttpDataSource.Factory httpDataSourceFactory;
    public static DownloadManager downloadManager;
    public static DownloadHelper2 helper;

    /**
     * Supplies the application context; its initializer runs on the first getValue and the result
     * is reused after that.
     */
    public final static Lazy contextLazy = LazyKt.lazy(DownloadContextProvider.instance);

    public static final DownloadCacheManager instance = new DownloadCacheManager();

    public synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            if (cacheDir == null) {
                cacheDir = getContext().getExternalFilesDir(null);
                if (cacheDir == null) {
                    cacheDir = getContext().getFilesDir();
                }
            }
            File downloadContentDirectory = new File(cacheDir, "downloads");
            // NoOpCacheEvictor never evicts, so the downloads folder has no size limit.
            NoOpCacheEvictor evictor = new NoOpCacheEvictor();
            // Shared with initDownloadManager: whichever runs first creates the provider, and the
            // other reuses it.
            if (databaseProvider == null) {
                databaseProvider = new StandaloneDatabaseProvider(getContext());
            }
            // Built only once, because SimpleCache allows one instance per folder within a
            // process.
            downloadCache = new SimpleCache(downloadContentDirectory, evictor, databaseProvider);
        }
        return downloadCache;
    }

    public DownloadManager getDownloadManager() {
        // Builds the manager if needed, so the returned value is not null after a normal return.
        initDownloadManager();
        return downloadManager;
    }

    public HttpDataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        return httpDataSourceFactory;
    }

    public Context getContext() {
        return (Context) contextLazy.getValue();
    }

    public synchronized void initDownloadManager() {
        if (downloadManager == null) {
            Context context = getContext();
            if (databaseProvider == null) {
                databaseProvider = new StandaloneDatabaseProvider(getContext());
            }
            // Downloads run on a pool of six threads. Getting the cache through getDownloadCache
            // means the manager and any other caller share the same SimpleCache.
            downloadManager = new DownloadManager(context, databaseProvider, getDownloadCache(), getHttpDataSourceFactory(), Executors.newFixedThreadPool(6));
            // The helper is created only together with the manager.
            helper = new DownloadHelper2();
        }
    }
}
