/*
 * Receives wifi scan-results broadcasts and, when a callback is set, examines the
 * WifiScanListener's entry collection while holding that collection's monitor.
 */
package app.geo.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import java.util.Iterator;
import java.util.Objects;

public class WifiScanReceiver extends BroadcastReceiver {
  /**
   * initialListener keeps the constructor's callback; listener starts as the same one and, being
   * non-final, can be reassigned.
   */
  public final WifiScanSource.WifiScanCallback initialListener;
  public WifiScanSource.WifiScanCallback listener;

  public WifiScanReceiver(final WifiInfoProvider provider, final WifiScanSource.WifiScanCallback listener) {
    this.initialListener = listener;
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Null intents and other actions are ignored, and so is the broadcast when listener is null; a
    // set listener must be a WifiScanListener.
    if (intent != null && WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
      WifiScanSource.WifiScanCallback current = listener;
      if (current != null) {
        WifiScanListener l = (WifiScanListener) current;
        synchronized (l.listeners) {
          Iterator<WifiScanListener.ScanEntry> iterator = l.listeners.iterator();
          if (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            throw null;
          }
        }
      }
    }
  }
}
