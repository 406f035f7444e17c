// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads): no adapters.
package com.google.android.gms.ads.initialization;

import java.util.HashMap;
import java.util.Map;

public class InitializationStatus {
    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return new HashMap<>();
    }
}
