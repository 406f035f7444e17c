/*
 * Kotlin zero-argument function that returns the application context from BaseApplication. It is
 * the initializer for DownloadCacheManager.contextLazy.
 */
package video.cache.download;

import com.video.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadContextProvider extends Lambda implements Function0 {
    public static final DownloadContextProvider instance = new DownloadContextProvider();
    public DownloadContextProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return BaseApplication.getInstance().getApplicationContext();
    }
}
