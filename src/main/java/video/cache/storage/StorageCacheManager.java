/*
 * Builds the same lazy download stack, but getStorageDir picks the cache location from a saved
 * user path, a mounted second volume or internal storage. getDownloadCache puts a "downloads"
 * folder under that directory. initDownloadManager connects the cache, the shared database
 * provider and the HTTP factory into a DownloadManager with six download threads, and also creates
 * a StorageHelper. All objects live in static fields and are built once. storageDir stays fixed
 * after it is first resolved, so a later change to the saved path has no effect while the process
 * lives.
 */
package video.cache.storage;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.video.base.BaseApplication;
import app.download.DownloadPrefs;

import kotlin.LazyKt;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executors;

import kotlin.Lazy;

public final class StorageCacheManager {

    /**
     * Null means not yet resolved; after the first getStorageDir call it is set and never
     * recomputed.
     */
    public static File storageDir;

    public static Cache downloadCache;
    public static DatabaseProvider databaseProvider;
    public static HttpDataSource.Factory httpDataSourceFactory;
    public static DownloadManager downloadManager;
    public static StorageHelper helper;

    /**
     * Application context supplier; its initializer runs on the first getValue and the result is
     * reused.
     */
    public final static Lazy contextLazy = LazyKt.lazy(StorageContextProvider.instance);

    public static final StorageCacheManager instance = new StorageCacheManager();

    public synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            // Calling getStorageDir here fixes the storage location the first time the cache is
            // needed.
            File downloadContentDirectory = new File(getStorageDir(), "downloads");
            NoOpCacheEvictor evictor = new NoOpCacheEvictor();
            // Shared with initDownloadManager; whichever runs first creates the provider.
            if (databaseProvider == null) {
                databaseProvider = new StandaloneDatabaseProvider(getContext());
            }
            // Created only once, because SimpleCache allows one instance per folder within a
            // process.
            downloadCache = new SimpleCache(downloadContentDirectory, evictor, databaseProvider);
        }
        return downloadCache;
    }

    /**
     * Resolution order has three steps. First, the saved "user_sd_path" if that file exists. Next,
     * Android/data/<package> on the second mounted volume. Otherwise "sd" under the app's files
     * directory. The result is
     * stored in storageDir, so the lookup runs once.
     */
    public File getStorageDir() {
        if (storageDir == null) {
            //获取用户制定的路径
            SharedPreferences preferences = DownloadPrefs.Companion.getInstance().prefs;
            String path = preferences.getString("user_sd_path", null);
            // This context supplies the package name and the files directory for the fallback
            // paths below.
            Context mAppContext = BaseApplication.getInstance().getApplicationContext();
            // an existing user path is used as it is
            boolean isHasTransferPath = !TextUtils.isEmpty(path) && new File(path).exists();
            if (!isHasTransferPath) {
                //设置path为sd卡root的路径 /mnt/sdcard/mnt/sdcard/Android/data/%appPackageName
                StorageManager mStorageManager = (StorageManager) getContext().getSystemService(Context.STORAGE_SERVICE);
                String volumePath = null, sdCardPath = null;
                try {
                    // getVolumePaths is found by name at runtime. If it is missing, the exception
                    // is printed, volumePath stays null, and resolution falls back to the internal
                    // "sd" folder.
                    Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
                    getVolumePathsMethod.setAccessible(true);
                    // get an array of 挂载的路径
                    Object result = getVolumePathsMethod.invoke(mStorageManager);
                    // Prints each mounted volume path to standard output.
                    for (int i = 0; i < ((String[]) result).length; i++) {
                        System.out.println(((String[]) result)[i]);
                    }
                    //get second path,sd card root path
                    String mountedSdPath = null;
                    // Index 1 is taken as the card root. For example, with two volume paths the
                    // second is used; with only one path, volumePath stays null.
                    if (((String[]) result).length > 1)
                        mountedSdPath = ((String[]) result)[1];
                    volumePath = mountedSdPath;
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(volumePath)) {
                    //return the state of the volume associated with the specified path
                    String sdState = null;
                    try {
                        StorageManager storageManager = (StorageManager) getContext().getSystemService(Context.STORAGE_SERVICE);
                        // The volume state is also read through reflection. Any failure is
                        // swallowed and leaves sdCardPath null.
                        Method getVolumeStateMethod = StorageManager.class.getMethod(
                                "getVolumeState", new Class[]{String.class});
                        getVolumeStateMethod.setAccessible(true);
                        sdState = (String) getVolumeStateMethod.invoke(
                                storageManager, new Object[]{volumePath});

                        // Only a state equal to Environment.MEDIA_MOUNTED accepts the volume; any
                        // other state keeps sdCardPath null.
                        if (!TextUtils.isEmpty(sdState) && TextUtils.equals(sdState, Environment.MEDIA_MOUNTED)) {
                            sdCardPath = volumePath;
                        }
                    } catch (Exception e) {
                    }
                }
                //没有外置SDCARD
                if (TextUtils.isEmpty(sdCardPath) || !new File(sdCardPath).exists()) {
                    // Used when no mounted card was found or its root does not exist; this branch
                    // does not create the folder.
                    path = new File(mAppContext.getFilesDir(), "sd").getAbsolutePath();
                } else {
                    /**有外置SDCARD  /mnt/sdcard/mnt/sdcard/Android/data/%appPackageName */
                    path = sdCardPath + File.separator + "Android" + File.separator + "data" + File.separator + mAppContext.getPackageName();
                    //创建路径
                    File file = new File(path);
                    // mkdirs can fail when the app cannot write to the card, so the existence
                    // check that follows decides the result.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (file.exists() == false) {
                        // The card folder could not be created, so fall back to the internal "sd"
                        // folder.
                        path = new File(mAppContext.getFilesDir(), "sd").getAbsolutePath();
                    }
                }
            }
            // Every branch above leaves path non-null, so storageDir is always set once this block
            // runs.
            storageDir = new File(path);
        }
        return storageDir;
    }

    public DownloadManager getDownloadManager() {
        // Builds the manager if needed before returning it.
        initDownloadManager();
        return downloadManager;
    }

    public HttpDataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            // Default HTTP factory with library settings, reused by the download manager.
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
            // Uses getDownloadCache, so the manager shares the single SimpleCache under the
            // resolved storage directory.
            downloadManager = new DownloadManager(context, databaseProvider, getDownloadCache(), getHttpDataSourceFactory(), Executors.newFixedThreadPool(6));
            // The helper gets the application context itself, not the Lazy wrapper.
            helper = new StorageHelper(getContext());
        }
    }
}
