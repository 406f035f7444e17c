// Stand-in for com.facebook.ads.NativeAd (Facebook Audience Network).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
