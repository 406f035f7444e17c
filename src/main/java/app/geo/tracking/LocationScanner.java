/*
 * Links GPS fixes to wifi scanning and recording. gpsListener does nothing unless listening is
 * set. It keeps only non-mock GPS-provider fixes inside the coordinate bounds, starts the
 * WifiScanner, and hands each fix with the latest scan snapshot to the collector's wifi and GPS
 * recorders as the config allows. stateListener pauses or restarts the scanner's message 2
 * whenever the reported status crosses 4. startListening and stopListening register and remove
 * both listeners under lock and flip listening.
 */
package app.geo.tracking;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.location.collect.CollectionConfig;
import app.location.collect.CollectorListener;
import app.location.collect.LocationCollector;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

public class LocationScanner {

  /**
   * Serializes startListening and stopListening so that registration and removal never interleave.
   */
  public final Object lock = new Object();
  public Context context;
  public Looper looper;
  public StateMonitor monitor;
  public WifiScanner scanHandler;
  public ScanCallback callback;
  public LocationListener gpsListener;
  public ScanCallback2 stateListener;
  /**
   * active caches the last gpsStatus < 4 result so the handler is touched only on a change;
   * listening gates onLocationChanged.
   */
  public boolean active, listening;

  public LocationScanner(Context ctx, CollectionConfig.FeatureFlags flags, ScanCallback callback, Looper looper) {
    this.context = ctx;
    this.looper = looper;
    this.monitor = StateMonitor.getInstance(ctx);
    this.callback = callback;
    this.scanHandler = new WifiScanner(ctx, flags, looper);

    this.gpsListener = new LocationListener() {

      @Override
      public void onLocationChanged(Location location) {

        if (!listening) {
          return;
        }

        try {

          // Bounds are strict: a latitude of exactly 90 or a longitude of exactly -180 is
          // rejected. The provider name is compared ignoring case.
          boolean valid = location != null
              && LocationManager.GPS_PROVIDER.equalsIgnoreCase(location.getProvider())
              && location.getLatitude() > -90D
              && location.getLatitude() < 90D
              && location.getLongitude() > -180D
              && location.getLongitude() < 180D;

          if (valid) {

            boolean isMockLocation = false;
            if (location != null) {
              try {
                // isFromMockProvider is found by reflection; if the lookup or the call throws, the
                // fix counts as not mocked.
                Method method = Location.class.getMethod("isFromMockProvider", null);
                if (method != null) {
                  isMockLocation = (Boolean) method.invoke(location, null);
                }
              } catch (Exception e) {
              }
            }

            if (!isMockLocation) {

              // Runs on every accepted fix, but enableScanning acts only while scanner.scanning is
              // false, so message 0 is sent once per enable.
              enableScanning();

              if (LocationScanner.this.callback != null) {
                WifiScanner.ScanSnapshot info = scanHandler.snapshot();
                ScanCallback target = LocationScanner.this.callback;
                List<ScanResult> results = info.results;
                long scanTime = info.timestamp;
                long now = System.currentTimeMillis();
                // The callback must be a CollectorListener with a non-null collector; otherwise
                // the outer catch swallows the throwable and nothing is recorded.
                LocationCollector collector = ((CollectorListener) target).collector;
                Objects.requireNonNull(collector);
                // prepare runs before either recorder, even when both are disabled.
                collector.prepare();
                if (collector.config.wifi.enabled) {
                  collector.wifiRecorder.record(location, results, scanTime, now);
                }
                if (collector.config.gps.enabled) {
                  collector.gpsRecorder.record(location);
                }
              }
            }
          }
        } catch (Throwable e) {
        }
      }

      @Override
      public void onStatusChanged(String s, int i, Bundle bundle) {
      }

      @Override
      public void onProviderEnabled(String ev) {
      }

      @Override
      public void onProviderDisabled(String ev) {
      }
    };

    this.stateListener = new ScanCallback2() {

      @Override
      public void onStart() {
      }

      @Override
      public void onProgress(int msg) {
      }

      @Override
      public void onResult(int gpsStatus, int gpsValid, float percent, List<ScanReading> sensors) {

        // values below 4 pause the periodic wifi scan
        boolean flag = gpsStatus < 4;

        // Example: gpsStatus 3 sets flag to true and drops message 2; a later gpsStatus 5 sets it
        // to false and sends message 2 unless one is already queued. Repeating the same value
        // changes nothing.
        if (active != flag) {
          active = flag;
          WifiScanner scanner = scanHandler;
          if (flag) {
            // drop the pending rescan
            scanner.rwLock.readLock().lock();
            try {
              Handler handler = scanner.handler;
              if (handler != null) {
                handler.removeMessages(2);
              }
            } finally {
              scanner.rwLock.readLock().unlock();
            }
          } else {
            // schedule a rescan unless one is pending
            scanner.rwLock.readLock().lock();
            try {
              Handler handler = scanner.handler;
              if (handler != null && !handler.hasMessages(2)) {
                scanner.handler.sendEmptyMessage(2);
              }
            } finally {
              scanner.rwLock.readLock().unlock();
            }
          }
        }

      }

      @Override
      public void onStop() {
      }
    };

  }

  /**
   * Sets scanning before locking, creates the ScanHandler on the scanner's looper under the write
   * lock if none exists yet, then sends message 0.
   */
  public void enableScanning() {
    WifiScanner scanner = scanHandler;
    if (!scanner.scanning) {
      scanner.scanning = true;
      scanner.rwLock.writeLock().lock();
      try {
        if (scanner.handler == null) {
          scanner.handler = scanner.new ScanHandler(scanner.looper);
        }
        scanner.handler.sendEmptyMessage(0);
      } finally {
        scanner.rwLock.writeLock().unlock();
      }
    }
  }

  /**
   * Sends message 1 but keeps the handler, so a later enableScanning reuses it instead of creating
   * another.
   */
  public void disableScanning() {
    WifiScanner scanner = scanHandler;
    if (scanner.scanning) {
      scanner.scanning = false;
      scanner.rwLock.readLock().lock();
      try {
        Handler handler = scanner.handler;
        if (handler != null) {
          handler.sendEmptyMessage(1);
        }
      } finally {
        scanner.rwLock.readLock().unlock();
      }
    }
  }

  public void startListening(String provider, long minTime, float minDistance) {
    synchronized (lock) {

      // listening becomes true even when registration is skipped or throws, so only stopListening
      // clears it.
      listening = true;

      try {

        // only start listening if gps events can be received
        ProviderHolder pm = this.monitor.providerHolder;
        List<String> providers = null;
        if (pm != null) {
          LocationManager manager = ((ManagerProvider) pm).locationManager;
          if (manager != null) {
            providers = manager.getAllProviders();
          }
        }
        // Registration happens only if the manager lists the gps or passive provider; the provider
        // argument itself is passed on unchanged.
        if (providers.contains(LocationManager.GPS_PROVIDER) || providers.contains("passive")) {

          this.monitor.requestUpdates(provider,
              minTime,
              0f/* no min distance */,
              this.gpsListener,
              this.looper
          );

          this.monitor.addStateListener(this.stateListener, looper);
        }
      } catch (Throwable e) {
      }
    }
  }

  /**
   * listening is cleared first, so fixes already queued on the looper return early. If removing
   * the GPS listener throws, the state listener is not removed.
   */
  public void stopListening() {
    synchronized (lock) {
      listening = false;

      try {
        StateMonitor current = this.monitor;
        LocationListener listener = this.gpsListener;
        Objects.requireNonNull(current);
        if (listener != null) {
          ListenerRegistry registry = current.registry;
          Objects.requireNonNull(registry);
          registry.primaryUpdates.removeListener(listener);
          registry.secondaryUpdates.removeListener(listener);
        }

        this.monitor.removeStateListener(this.stateListener);

      } catch (Throwable e) {
      }
    }
  }
}
