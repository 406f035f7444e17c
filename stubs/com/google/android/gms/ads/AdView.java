// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads banner): a placeholder with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        addView(AdStandIn.placeholder(context));
    }

    /**
     * Size and unit id are ignored here; the real AdView needs both set before loadAd.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdStandIn.later(() -> {
            if (listener == null) {
                return;
            }
            if (AdStandIn.failLoads) {
                listener.onAdFailedToLoad(AdStandIn.noFill());
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
