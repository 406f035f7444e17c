/*
 * Kotlin zero-argument function that returns the application context from BaseApplication. It is
 * the initializer for StorageCacheManager.contextLazy.
 */
package video.cache.storage;

import com.video.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorageContextProvider extends Lambda implements Function0 {
    public static final StorageContextProvider instance = new StorageContextProvider();
    public StorageContextProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return BaseApplication.getInstance().getApplicationContext();
    }
}
