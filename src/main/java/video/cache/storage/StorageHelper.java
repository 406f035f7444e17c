/*
 * Holds the application context taken from the given context, so a passed Activity is not
 * retained.
 */
package video.cache.storage;

import android.content.Context;

public class StorageHelper{
    public final Context appContext;

    public StorageHelper(Context context) {
        appContext = context.getApplicationContext();
    }
}
