/*
 * Receives the MobileAds initialization result, mutes app ad audio through
 * MobileAds.setAppMuted(true), and writes one debug log line per mediation adapter with its key
 * and status description. A single shared instance is exposed for passing to the initializer.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    public static final AdMobInitListener instance = new AdMobInitListener();


    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        // Muting runs before the status loop, so it applies even when the adapter map is empty.
        MobileAds.setAppMuted(true);
        Map<String, AdapterStatus> statuses = it.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(statuses, "it.adapterStatusMap");
        for (Map.Entry<String, AdapterStatus> entry : statuses.entrySet()) {
            AdapterStatus status = entry.getValue();
            // A null status logs the literal text null instead of throwing.
            Log.d("wbAd", new StringBuilder().append("admob init...").append(entry.getKey()).append(", ").append(status == null ? null : status.getDescription()).toString());
        }
    }
}
