/*
 * Persistence built on DatabaseProvider that builds item URIs under a fixed authority and keeps
 * its context in a static field shared by all instances.
 */
package i.a.a.e.a.persist;

import android.content.Context;
import android.net.Uri;

import app.device.provider.DatabaseProvider;

public class TunnelPersistence extends DatabaseProvider {
    public static volatile TunnelPersistence instance = null;
    public static Context appContext;

    public DbHelper store;
    public static Object lock=new Object();

    /**
     * The item is appended as it is, with no encoding, after the authority.
     */
    public static Uri buildUri(String item) {
        return Uri.parse("content://" + "com.amap.android.uptunnel.dbPersistent" + "/" + item);
    }

    public TunnelPersistence(Context context) {
        appContext = context;
        onCreate();
    }

}
