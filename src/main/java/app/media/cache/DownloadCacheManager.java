/*
 * Sets up offline downloads lazily and keeps everything in static fields for the whole process: a
 * download directory, a cache inside it, a shared database provider, an HTTP data source factory
 * and the b_2 manager built from them all. initDownloadManager builds these in order. Each getter
 * creates its value on the first call and reuses it after that. getDownloadCache and
 * initDownloadManager are synchronized on the instance; the other getters are not. The application
 * context comes from a Lazy, so it is fetched only when first needed.
 */
package app.media.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.google.android.exoplayer2.offline.b_2;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.g_2;
import com.google.android.exoplayer2.upstream.i_2;
import com.video.base.BaseApplication;

import app.download.DownloadConfig;

import database.AppDatabaseProvider;
import database.DatabaseProvider;

import evictor.DefaultEvictor;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import lazy.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import runtime.Strings;

public final class DownloadCacheManager {
   public static final DownloadCacheManager INSTANCE;
   public static b_2 downloadManager;
   public static Cache downloadCache;
   public static DatabaseProvider databaseProvider;
   public static HttpDataSource.a_2 httpDataSourceFactory;
   /**
    * Set in the static initializer as a lazy wrapper around AppContextGetter and read through
    * getAppContext.
    */
   public static final Lazy appContextProvider;
   public static File downloadDirectory;
   public static AppContextHolder contextHolder;

   public final synchronized Cache getDownloadCache() {
      if (downloadCache == null) {
         // The cache lives in a downloads subfolder of the resolved download directory, so this
         // call resolves the directory first.
         File downloadContentDirectory = new File(this.getDownloadDirectory(), "downloads");
         // Reading the static field makes sure the cache class is loaded first
         Object cacheStaticField = g_2.k;
         DefaultEvictor evictor = new DefaultEvictor();
         // The cache and the download manager share one database provider, created by whichever of
         // them runs first.
         if (databaseProvider == null) {
            databaseProvider = new AppDatabaseProvider(this.getAppContext());
         }
         DatabaseProvider provider = databaseProvider;
         Intrinsics.checkNotNull(provider);
         downloadCache = new g_2(downloadContentDirectory, evictor, provider);
      }

      Cache cache = downloadCache;
      Intrinsics.checkNotNull(cache);
      return cache;
   }

   public final File getDownloadDirectory() {
      if (downloadDirectory == null) {
         DownloadConfig config = DownloadConfig.DEFAULT;
         SharedPreferences prefs = DownloadConfig.getInstance().prefs;
         String sdPath = null;
         // A non-empty saved path that still exists on disk wins; breaking out of resolve jumps
         // straight to storing it.
         String path = prefs.getString("user_sd_path", null);
         Context app = BaseApplication.getInstance().getApplicationContext();

         resolve: {
            if (!TextUtils.isEmpty(path)) {
               Intrinsics.checkNotNull(path);
               if (new File(path).exists()) {
                  break resolve;
               }
            }

            Context context = this.getAppContext();
            StorageManager storageManager = (StorageManager) context.getSystemService("storage");
            // The volume methods of StorageManager are reached by reflection
            String volumePath;
            try {
               Method method = StorageManager.class.getMethod("getVolumePaths");
               method.setAccessible(true);
               Object volumePaths = method.invoke(storageManager);
               // Every volume path is printed to standard output.
               for (int i = 0; i < ((String[]) volumePaths).length; i++) {
                  System.out.println(((String[]) volumePaths)[i]);
               }
               String[] paths = (String[]) volumePaths;
               // Only the second volume path is tried as removable storage; with one volume or
               // none, nothing is picked.
               if (paths.length > 1) {
                  volumePath = paths[1];
               } else {
                  volumePath = null;
               }
            } catch (NoSuchMethodException e) {
               e.printStackTrace();
               volumePath = null;
            } catch (IllegalArgumentException e) {
               e.printStackTrace();
               volumePath = null;
            } catch (IllegalAccessException e) {
               e.printStackTrace();
               volumePath = null;
            } catch (InvocationTargetException e) {
               e.printStackTrace();
               volumePath = null;
            }

            if (!TextUtils.isEmpty(volumePath)) {
               String volumeState = null;
               try {
                  StorageManager stateManager = (StorageManager) context.getSystemService("storage");
                  Method method = StorageManager.class.getMethod("getVolumeState", String.class);
                  method.setAccessible(true);
                  volumeState = (String) method.invoke(stateManager, volumePath);
               } catch (Exception e) {
                  // an unreadable state counts as not mounted
               }
               // Only the exact state "mounted" accepts the volume; an empty state or a failed
               // read leaves sdPath null.
               if (!TextUtils.isEmpty(volumeState) && TextUtils.equals(volumeState, "mounted")) {
                  sdPath = volumePath;
               }
            }

            if (!TextUtils.isEmpty(sdPath) && new File(sdPath).exists()) {
               String separator = File.separator;
               String packageName = app.getPackageName();
               // path is built from sdPath, the Android and data segments and the package name.
               path = androidx.activity.b_2.a(Strings.concat(sdPath, separator, "Android", separator, "data"), separator,
                       packageName);
               File directory = new File(path);
               // The folder is created when missing; if it still does not exist after that, the
               // private fallback below is used.
               if (!directory.exists()) {
                  directory.mkdirs();
               }
               if (!directory.exists()) {
                  // "sd" is placed under the app's private files directory.
                  path = new File(app.getFilesDir(), "sd").getPath();
               }
            } else {
               // With no usable saved path and no mounted second volume, downloads go to an sd
               // folder in the app's files directory.
               path = new File(app.getFilesDir(), "sd").getPath();
            }
         }

         // Cached for the life of the process, so a later change to user_sd_path has no effect
         // here.
         downloadDirectory = new File(path);
      }

      File result = downloadDirectory;
      Intrinsics.checkNotNull(result);
      return result;
   }

   public final b_2 getDownloadManager() {
      // Builds the manager and everything it depends on at the first call.
      this.initDownloadManager();
      b_2 manager = downloadManager;
      Intrinsics.checkNotNull(manager);
      return manager;
   }

   public final HttpDataSource.a_2 getHttpDataSourceFactory() {
      // Created once and then shared with the download manager.
      if (httpDataSourceFactory == null) {
         httpDataSourceFactory = new i_2.b_2();
      }

      HttpDataSource.a_2 factory = httpDataSourceFactory;
      Intrinsics.checkNotNull(factory);
      return factory;
   }

   public final Context getAppContext() {
      Object value = ((Lazy) appContextProvider).getValue();
      // Throws if the lazy getter returned null.
      Intrinsics.checkNotNullExpressionValue(value, "<get-mContext>(...)");
      return (Context) value;
   }

   public final synchronized void initDownloadManager() {
      // Repeat calls do nothing once the manager exists; contextHolder is set only on the first
      // build.
      if (downloadManager == null) {
         // Reading the static field makes sure the manager class is loaded first
         Object managerStaticField = b_2.p;
         Context appContext = this.getAppContext();
         if (databaseProvider == null) {
            databaseProvider = new AppDatabaseProvider(this.getAppContext());
         }
         DatabaseProvider provider = databaseProvider;
         Intrinsics.checkNotNull(provider);
         // Asking for the cache here also resolves the download directory before the manager is
         // built.
         Cache cache = this.getDownloadCache();
         HttpDataSource.a_2 factory = this.getHttpDataSourceFactory();
         // Downloads run on a fixed pool of six threads, which is handed to the manager.
         ExecutorService executor = Executors.newFixedThreadPool(6);
         downloadManager = new b_2(appContext, provider, cache, factory, executor);
         contextHolder = new AppContextHolder(this.getAppContext());
      }

   }

   static {
      INSTANCE = new DownloadCacheManager();
      // Lazy, so BaseApplication is not touched when this class loads.
      appContextProvider = LazyKt.lazy(AppContextGetter.INSTANCE);
   }
}
