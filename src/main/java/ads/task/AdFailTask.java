/*
 * Holds the ad and its AdInfo until run notifies the ad first and then its listener.
 */
package ads.task;

import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;

/**
 * Posted to the UI thread when starting an IronSource load throws: reports code 1 for the ad and
 * to its listener.
 */
public final class AdFailTask implements Runnable {
    public final BaseSplashAd ad;
    public final AdInfo adInfo;

    public AdFailTask(BaseSplashAd ad, AdInfo adInfo) {
        this.ad = ad;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // The listener is read before dispatchAdEvent, so it is still notified if that call
        // changes ad.listener.
        AdCallback listener = ad.listener;
        ad.dispatchAdEvent(adInfo, 1);
        if (listener != null) {
            listener.onAdError(1);
        }
    }
}
