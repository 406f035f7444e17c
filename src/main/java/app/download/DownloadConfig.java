/*
 * Resolves and stores the download directory in the private preferences file "mobile_tv_download".
 * getDownloadPath returns the stored path. When that path is empty, no longer on disk, or can't be
 * read, it falls back to getDownloadDir. getDownloadDir writes its result back, so reads can also
 * write. The two in-app checks compare a path by exact string match against the app's external and
 * internal files dirs, and an empty path counts as in-app.
 */
package app.download;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.video.base.BaseApplication;

import java.io.File;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class DownloadConfig {
   public static final Lazy<DownloadConfig> lazyInstance$delegate;
   public static final DownloadConfig instance;
   public final SharedPreferences prefs;

   static {
      // SYNCHRONIZED lets only one thread run the constructor, even when first calls to
      // getInstance race, so the preferences are opened once and only on first use.
      lazyInstance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new DownloadConfig());
      instance = null;
   }

   public DownloadConfig() {
      // Mode 0 is Context.MODE_PRIVATE.
      this.prefs = BaseApplication.getInstance().getSharedPreferences("mobile_tv_download", 0);
   }

   // Stores the app's external files dir (or, failing that, its files dir) as the download path and returns it.
   public final String getDownloadDir() {
      File externalFilesDir = BaseApplication.getInstance().getExternalFilesDir(null);
      String absolutePath;
      // A non-null external dir that doesn't exist on disk still falls through to the internal
      // files dir.
      if (externalFilesDir != null && externalFilesDir.exists()) {
         setDownloadPath(externalFilesDir.getAbsolutePath());
         absolutePath = externalFilesDir.getAbsolutePath();
      } else {
         File filesDir = BaseApplication.getInstance().getFilesDir();
         setDownloadPath(filesDir.getAbsolutePath());
         absolutePath = filesDir.getAbsolutePath();
      }
      return absolutePath;
   }

   public final String getDownloadPath() {
      try {
         // A null default means a key that was never written takes the empty-path branch.
         String path = this.prefs.getString("download_path", null);
         if (TextUtils.isEmpty(path)) {
            path = getDownloadDir();
         } else if (!new File(path).exists()) {
            path = getDownloadDir();
         }
         return path;
      } catch (Exception e) {
         e.printStackTrace();
         return getDownloadDir();
      }
   }

   public static DownloadConfig getInstance() {
      return lazyInstance$delegate.getValue();
   }

   public final boolean isDownloadPathInApp() {
      String path = getDownloadPath();
      if (TextUtils.isEmpty(path)) {
         return true;
      }
      File externalFilesDir = BaseApplication.getInstance().getExternalFilesDir(null);
      // When external storage is unavailable, "" is compared, and it can't match because path is
      // non-empty here.
      String externalPath = externalFilesDir == null ? "" : externalFilesDir.getAbsolutePath();
      String internalPath = BaseApplication.getInstance().getFilesDir().getAbsolutePath();
      // Only exact equality counts, so ".../files/movies" under the app's files dir returns false.
      return Objects.equals(path, externalPath) || Objects.equals(path, internalPath);
   }

   public final boolean isPathInApp(String path) {
      if (TextUtils.isEmpty(path)) {
         return true;
      }
      File externalFilesDir = BaseApplication.getInstance().getExternalFilesDir(null);
      String externalPath = externalFilesDir == null ? "" : externalFilesDir.getAbsolutePath();
      String internalPath = BaseApplication.getInstance().getFilesDir().getAbsolutePath();
      return Objects.equals(path, externalPath) || Objects.equals(path, internalPath);
   }

   public final boolean isNetPlay() {
      // Returns false until the key has been written.
      return this.prefs.getBoolean("is_net_play", false);
   }

   public final void setDownloadPath(String path) {
      // apply() writes to disk asynchronously, but a getString call right after already sees the
      // new value.
      this.prefs.edit().putString("download_path", path).apply();
   }

   /**
    * Both useDefault and an empty path reset the stored path through getDownloadDir's write; its
    * return value is not needed.
    */
   public final void updateDownloadPath(boolean useDefault, String path) {
      if (useDefault) {
         getDownloadDir();
      } else if (TextUtils.isEmpty(path)) {
         getDownloadDir();
      } else {
         setDownloadPath(path);
      }
   }
}
