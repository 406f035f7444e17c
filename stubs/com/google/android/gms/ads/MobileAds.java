// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads): init completes at once, with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Runs before initialize returns; the SDK reports completion asynchronously.
            listener.onInitializationComplete(new InitializationStatus());
        }
    }

    public static void setAppMuted(boolean muted) {
    }
}
