// Stand-in for com.facebook.ads.InterstitialAd (Facebook Audience Network): loads after a short delay, shows a plain "Ad" dialog.
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

public class InterstitialAd extends StandInAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config != null ? config.listener : null;
        load(listener);
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        return AdStandIn.showFullScreen(context, () -> {
            if (listener != null) listener.onInterstitialDisplayed(this);
        }, () -> {
            if (listener != null) listener.onInterstitialDismissed(this);
        });
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Flags are ignored here; Audience Network uses them to choose which assets it caches
         * before reporting loaded.
         */
        public InterstitialAdLoadConfigBuilder withCacheFlags(EnumSet<CacheFlag> flags) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
