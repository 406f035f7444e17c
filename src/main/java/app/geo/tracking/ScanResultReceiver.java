/*
 * Handles wifi scan-results broadcasts for its WifiScanner owner. Fresh results are read from the
 * WifiManager, stored with a timestamp under the owner's lock, and passed to CategoryViewModel;
 * stale ones are only reported. In both cases message 2 is re-armed with the owner's scan interval
 * when wifiCheckEnabled is set. Other intents are ignored and any throwable is swallowed.
 */
package app.geo.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;

import app.device.log.LogWriter;
import app.location.collect.CollectionConfig;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

public class ScanResultReceiver extends BroadcastReceiver {

  public final WifiScanner owner;

  public ScanResultReceiver(final WifiScanner owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    try {
      if (intent != null
              && intent.getAction() != null
              && WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {

        // indicates whether scan results are actually updated or it is stale
        boolean resultsUpdated = true;

        try {
          CollectionConfig.FeatureFlags config = this.owner.config;
          // The resultsUpdated extra is read only when config is null or collectBluetooth is true;
          // otherwise, or when the extra is absent, results count as updated.
          if ((config != null ? config.collectBluetooth : true) && intent.getExtras() != null) {
            resultsUpdated = intent.getExtras().getBoolean("resultsUpdated", true);
          }
        } catch (Throwable e1) {
        }

        // Reported for every matching broadcast before the freshness check; 100068 is reported in
        // addition only for stale results.
        ReportUtil.report(100067);

        if (resultsUpdated) {
          synchronized (this.owner.lock) {

            this.owner.scanTimestamp = System.currentTimeMillis();

            WifiScanner scanner = this.owner;
            WifiInfoProvider provider = (WifiInfoProvider) scanner.wifiHelper.provider;
            Objects.requireNonNull(provider);
            // results stays null when wifiManager is null or getScanResults throws
            // SecurityException, and that null is still stored and forwarded.
            List<ScanResult> results = null;
            try {
              WifiManager manager = provider.wifiManager;
              if (manager != null) {
                results = manager.getScanResults();
              }
            } catch (SecurityException e) {
              SimpleDateFormat format = LogWriter.dateFormat;
            }
            // update officially scanned result
            scanner.scanResults = results;
            CategoryViewModel.onScanResults(this.owner.scanResults);

          }

        } else {
          ReportUtil.report(100068);
        }

        // re-schedule wifi timer when timer is enabled
        WifiScanner scanner = this.owner;
        // Removing and then resending message 2 restarts the delay from this broadcast: with
        // scanIntervalMs of 30000, the next message arrives 30 s later. This also runs for stale
        // broadcasts.
        if (scanner.wifiCheckEnabled) {
          scanner.rwLock.readLock().lock();
          try {
            Handler handler = this.owner.handler;
            if (handler != null) {
              handler.removeMessages(2);
              WifiScanner current = this.owner;
              current.handler.sendEmptyMessageDelayed(2, current.scanIntervalMs);
            }
          } finally {
            this.owner.rwLock.readLock().unlock();
          }
        }

      }
    } catch (Throwable e2) {
    }
  }

}
