/*
 * Listens for wifi scan-result broadcasts by registering a receiver on the application context,
 * handing it the source and this listener.
 */
package app.geo.tracking;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

public class WifiScanListener implements WifiScanner.Listener {
    public OfflineMarker source;
    public final List<ScanEntry> listeners = new ArrayList<>();

    public WifiScanListener(Context context, OfflineMarker source) {
        this.source = source;
        // The cast happens before the try, so a source that is not a WifiInfoProvider throws here,
        // while registration failures are swallowed.
        WifiScanReceiver receiver = new WifiScanReceiver((WifiInfoProvider) source, this);
        try {
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        } catch (Throwable ignored) {
        }
    }

    public static class ScanEntry {
    }

}
