/*
 * Fetches the WifiManager system service from the given context once, at construction, and exposes
 * it as a public field.
 */
package app.geo.tracking;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiInfoProvider implements OfflineMarker {
    public WifiManager wifiManager;

    public WifiInfoProvider(Context context) {
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
}
