// Stand-in for com.facebook.ads.RewardedVideoAd (Facebook Audience Network): loads after a short delay; show reports the reward, then closed when the "Ad" dialog is dismissed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends StandInAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public RewardedVideoAdShowConfigBuilder buildShowAdConfig() {
        return new RewardedVideoAdShowConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config != null ? config.listener : null;
        load(listener);
    }

    public boolean show() {
        return show(null);
    }

    public boolean show(RewardedVideoShowAdConfig config) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        return AdStandIn.showFullScreen(context, () -> {
            if (listener != null) listener.onLoggingImpression(this);
            // The reward is reported at once on display; Audience Network calls
            // onRewardedVideoCompleted only after the video has played through.
            if (listener != null) listener.onRewardedVideoCompleted();
        }, () -> {
            if (listener != null) listener.onRewardedVideoClosed();
        });
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }

    public static class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public static class RewardedVideoShowAdConfig {
    }

    public class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Orientation is ignored here.
         */
        public RewardedVideoAdLoadConfigBuilder withAppOrientation(int orientation) {
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }

    public class RewardedVideoAdShowConfigBuilder {
        public RewardedVideoAdShowConfigBuilder withAppOrientation(int orientation) {
            return this;
        }

        public RewardedVideoShowAdConfig build() {
            return new RewardedVideoShowAdConfig();
        }
    }
}
