/*
 * Keeps the download directory and a network-play flag in the private SharedPreferences file
 * "mobile_tv_download". A single lazily created instance is shared through Companion.getInstance.
 * Reading the path falls back to the app's external files directory, or to the internal files
 * directory when that is missing. That fallback is written back to preferences as a side effect.
 * isUsingDefaultPath and isDefaultPath compare a path against the same two directories, and
 * DownloadActions uses them to pick a download manager.
 */
package app.download;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.video.base.BaseApplication;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DownloadPrefs {

    public final SharedPreferences prefs;
    public static final Companion Companion = new Companion(null);
    
    
    /**
     * Built at most once, under a lock, on the first getValue call; InstanceFactory supplies the
     * object.
     */
    public static final Lazy<DownloadPrefs> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    public DownloadPrefs() {
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences("mobile_tv_download", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "BaseApplication.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)");
        prefs = sharedPreferences;
    }

    /**
     * 获取默认下载路径
     * @return String
     */
    public String defaultDownloadPath() {

        // Uses getExternalFilesDir(null) when it is non-null and exists, and getFilesDir
        // otherwise. Either way the chosen absolute path is stored under download_path before it
        // is returned, so calling this also overwrites any saved custom path.
        String str;
        File externalFilesDir = BaseApplication.getInstance().getExternalFilesDir((String) null);
        if (externalFilesDir != null && externalFilesDir.exists()) {
            // 新的下载路径
            setDownloadPath(externalFilesDir.getAbsolutePath());
            str = externalFilesDir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(str, "{\n            setDownloadPath(filesDir.absolutePath)\n            filesDir.absolutePath\n        }");
            return str;
        }
        File filesDirT = BaseApplication.getInstance().getFilesDir();
        setDownloadPath(filesDirT.getAbsolutePath());
        str = filesDirT.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(str, "{\n            val filesDirT = BaseApplication.context.filesDir\n            setDownloadPath(filesDirT.absolutePath)\n            filesDirT.absolutePath\n        }");
        return str;
    }

    /**
     * 获取下载路径
     * @return String
     */
    public String getDownloadPath() {
        // A stored path that is empty, or that no longer exists on disk, is replaced by the
        // default. That replacement also rewrites the stored value, so a deleted custom directory
        // reverts to the default permanently.
        String string = prefs.getString("download_path", null);

        //默认获取下载路径
        if (TextUtils.isEmpty(string)) {
            string = defaultDownloadPath();
        } else {

            Intrinsics.checkNotNull(string);

            if (!new File(string).exists()) {
                string = defaultDownloadPath();
            }
        }
        return string;
    }

    /**
     * 是否使用是默认路径
     * @return Boolean
     */
    public boolean isUsingDefaultPath() {

        String path = getDownloadPath();

        // 为空, 使用默认下载路径
        if (TextUtils.isEmpty(path)) {
            return true;
        }

        // externalPath stays "" when the external files directory is unavailable. Because path is
        // non-empty at this point, that case can only match the internal directory.
        String externalPath = "";
        // 不为空, 判断是否为默认路径
        String absolutePath;
        File externalFilesDir = BaseApplication.getInstance().getExternalFilesDir((String)null);
        if (externalFilesDir != null && (absolutePath = externalFilesDir.getAbsolutePath()) != null) {
            externalPath = absolutePath;
        }

        String internalPath = BaseApplication.getInstance().getFilesDir().getAbsolutePath();
        return Intrinsics.areEqual(path, externalPath) || Intrinsics.areEqual(path, internalPath);
    }

    /**
     * 默认路径
     * @param path String?
     * @return Boolean
     */
    public boolean isDefaultPath(String path) {
        // Makes the same comparison as isUsingDefaultPath, but for a given path. Null or empty
        // counts as default, so entities without a file path are deleted through
        // DownloadTaskManager.
        if (TextUtils.isEmpty(path)) {
            return true;
        }

        String externalPath = "";
        String absolutePath;
        File externalFilesDir = BaseApplication.getInstance().getExternalFilesDir((String)null);
        if (externalFilesDir != null && (absolutePath = externalFilesDir.getAbsolutePath()) != null) {
            externalPath = absolutePath;
        }

        String filePath = BaseApplication.getInstance().getFilesDir().getAbsolutePath();
        return Intrinsics.areEqual(path, externalPath) || Intrinsics.areEqual(path, filePath);
    }

    /**
     * 是否开启网络播放
     * @return Boolean
     */
    public boolean isNetPlay() {
        // Returns false when the key has never been written.
        return prefs.getBoolean("is_net_play", false);
    }

    /**
     * 设置下载路径
     * @param path String
     */
    public void setDownloadPath(String path) {
        // apply() commits to disk asynchronously, but the new value is visible to later getString
        // calls on the same preferences at once.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("download_path", path);
        edit.apply();
    }

    /**
     * 更新下载路径
     * @param useDefault Boolean 是否默认下载路径
     * @param path String 下载路径
     */
    public void updateDownloadPath(boolean useDefault, String path) {

        // useDefault, or an empty path, resets to the default directory. defaultDownloadPath's
        // return value is ignored here because its useful effect is the stored path.
        if (useDefault) {

            // 默认下载路径
            defaultDownloadPath();
        } else {

            if (TextUtils.isEmpty(path)) {

                // 默认下载路径
                defaultDownloadPath();
            } else {

                // 缓存下载路径
                setDownloadPath(path);
            }
        }
    }

    /**
     * Used by InstanceFactory with null; it initializes prefs exactly as the no-argument
     * constructor does.
     */
    public DownloadPrefs(l.o.c.f_2 marker) {
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences("mobile_tv_download", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "BaseApplication.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)");
        prefs = sharedPreferences;
    }

    public static final class Companion {
        /**
         * Holds a property reference named instance; getInstance reads the lazy field directly
         * rather than going through this array.
         */
        public static final KProperty<Object>[] delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            l.o.c.p_2 property = new l.o.c.p_2(Reflection.getOrCreateKotlinClass(Companion.class), "instance",
                    "getInstance()Lcom/video/videoplayer/download/DSPUtils;");
            properties[0] = property;
            delegatedProperties = properties;
        }

        public Companion() {}

        /**
         * Returns the same object on every call once the lazy value has been created.
         */
        public final DownloadPrefs getInstance() {
            return DownloadPrefs.instance.getValue();
        }

        public Companion(l.o.c.f_2 marker) {}
    }
}
