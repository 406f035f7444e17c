// Stand-in for com.facebook.ads.AdView (Facebook Audience Network banner): a placeholder with the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        addView(AdStandIn.placeholder(context));
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Unlike Audience Network, this fetches nothing: after a fixed delay the listener gets
     * onAdLoaded, or NO_FILL when AdStandIn.failLoads is set.
     */
    public void loadAd(AdViewLoadConfig config) {
        AdStandIn.load(this, config != null ? config.listener : null, () -> { });
    }

    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
