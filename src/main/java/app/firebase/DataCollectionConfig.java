/*
 * Builds the startup state for a persistent data-collection switch: it picks the context to use,
 * opens a private SharedPreferences file named from persistenceKey, and works out
 * dataCollectionEnabled once in the constructor. The flag comes from a stored preference if there
 * is one, else from the app's manifest meta-data, else it stays true.
 */
package app.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import compat.ContextHelper;
import config.CollectionConfig;

public class DataCollectionConfig {

   public boolean dataCollectionEnabled;
   public final Context appContext;
   public final SharedPreferences prefs;
   public final CollectionConfig collectionConfig;

   public DataCollectionConfig(Context deviceProtectedApplicationContextCompat, String persistenceKey, CollectionConfig collectionConfig) {
      int sdk = Build.VERSION.SDK_INT;
      // From API 24 the given context is swapped for the one returned by
      // ContextHelper.DeviceStorage.createDeviceProtectedContext, and that context serves both the
      // preferences and the package lookup.
      if (sdk >= 24) {
         Object lock = ContextHelper.lock;
         if (sdk >= 24) {
            deviceProtectedApplicationContextCompat = ContextHelper.DeviceStorage.createDeviceProtectedContext(deviceProtectedApplicationContextCompat);
         } else {
            deviceProtectedApplicationContextCompat = null;
         }
      }

      this.appContext = deviceProtectedApplicationContextCompat;
      this.prefs = deviceProtectedApplicationContextCompat.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
      this.collectionConfig = collectionConfig;
      boolean enabled = true;
      // A stored value takes priority, so the manifest setting counts only until a preference with
      // this key has been written.
      if (this.prefs.contains("firebase_data_collection_default_enabled")) {
         enabled = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
      } else {
         try {
            PackageManager pm = deviceProtectedApplicationContextCompat.getPackageManager();
            if (pm != null) {
               // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled;
               // an unknown package lands in the catch and leaves enabled true.
               ApplicationInfo ai = pm.getApplicationInfo(deviceProtectedApplicationContextCompat.getPackageName(), 128);
               if (ai != null) {
                  Bundle metadata = ai.metaData;
                  if (metadata != null && metadata.containsKey("firebase_data_collection_default_enabled")) {
                     enabled = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                  }
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            // keeps the default
         }
      }
      this.dataCollectionEnabled = enabled;
   }
}
