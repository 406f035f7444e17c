// Stand-in: the ad, error and reward objects that this folder's AppLovin MAX stand-ins hand out; not part of the SDK.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.sdk.AdStandIn;

final class StandInAd implements MaxAd, MaxError, MaxReward {
    private final String adUnitId;
    private final MaxAdFormat format;

    StandInAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    /** Reports loaded, or no fill when AdStandIn.failLoads is set, after a short delay. */
    static void load(String adUnitId, MaxAdFormat format, MaxAdListener listener, Runnable onLoaded) {
        AdStandIn.later(() -> {
            // With no listener at loadAd time, onLoaded is skipped too, so isReady stays false.
            // The SDK becomes ready without a listener.
            if (listener == null) {
                return;
            }
            StandInAd ad = new StandInAd(adUnitId, format);
            if (AdStandIn.failLoads) {
                listener.onAdLoadFailed(adUnitId, ad);
            } else {
                onLoaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public int getCode() {
        return AdStandIn.NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }

    @Override
    public String getAdLoadFailureInfo() {
        return "";
    }

    @Override
    public String getLabel() {
        return "reward";
    }

    @Override
    public int getAmount() {
        return 1;
    }
}
