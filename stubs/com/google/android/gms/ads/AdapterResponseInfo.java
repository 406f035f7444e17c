// Stand-in for com.google.android.gms.ads.AdapterResponseInfo (Google Mobile Ads).
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public AdError getAdError() {
        return null;
    }

    public String getAdapterClassName() {
        // Always empty here, unlike the real adapter class name.
        return "";
    }
}
