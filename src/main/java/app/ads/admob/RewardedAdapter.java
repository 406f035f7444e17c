/*
 * Loads an AdMob rewarded ad for positionId and shows it on request with a reward listener. showAd
 * resets showing and starts the load; the load callback cancels the timeout, marks loaded, stores
 * the ad and attaches a RewardedCallback that keeps showing current. closeIfUnusable shows the
 * stored ad with a new RewardEarnedListener when a callback exists and nothing is showing;
 * otherwise it reports code 18 while an ad is showing, or code 14 when none is stored.
 */
package app.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import app.ads.AdFactory;
import app.ads.ui.AdController;
import kotlin.jvm.internal.Intrinsics;

/**
 * 獎勵廣告
 */
public final class RewardedAdapter extends AdController {
    /**
     * Not cleared after showing; only a later successful load replaces it.
     */
    public RewardedAd rewardedAd;
    public boolean showing = false;

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void showAd(Activity activity, AdInfo adInfo, AdCallback callback) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.showAd(activity, adInfo, callback);
        // Reset before each load so a flag left from an earlier ad cannot block showing the new
        // one.
        showing = false;
        Application appContext = AdFactory.application;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        String unitId = positionId;
        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "adRequestBuilder.build()");
        RewardedAdLoadCallback listener = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                super.onAdLoaded(p0);
                cancelTimeout();
                loaded = true;
                rewardedAd = p0;
                p0.setFullScreenContentCallback(new RewardedCallback(RewardedAdapter.this, adInfo));
                AdCallback adCallback = RewardedAdapter.this.callback;
                if (adCallback != null) {
                    adCallback.onAdAvailabilityChanged(p0);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                Intrinsics.checkNotNullParameter(loadError, "p0");
                super.onAdFailedToLoad(loadError);
                int errorCode = getLoadErrorCode(loadError);
                Log.d("wbAd", Intrinsics.stringPlus("AdmobRewardedAdUtils fail -> ", errorCode));
                // The same code from getLoadErrorCode goes both to the inherited loadAd and to the
                // callback.
                loadAd(adInfo, errorCode);
                cancelTimeout();
                AdCallback adCallback = RewardedAdapter.this.callback;
                if (adCallback != null) {
                    adCallback.onAdRewarded(errorCode);
                }
            }
        };
        RewardedAd.load(appContext, unitId, adRequest, listener);
    }

    @Override
    public void closeIfUnusable(Activity activity) {
        super.closeIfUnusable(activity);
        if (callback == null) {
            AdCallback adCallback = callback;
            if (adCallback != null) {
                adCallback.onAdRewarded(1);
            }
        } else if (rewardedAd != null) {
            if (!showing) {
                if (rewardedAd != null) {
                    RewardedAd rewardedAd1 = rewardedAd;
                    Intrinsics.checkNotNull(activity);
                    // Each show gets its own RewardEarnedListener, which reads this adapter's
                    // callback at the moment the reward is earned.
                    rewardedAd1.show(activity, new RewardEarnedListener(this));
                }
            }
            else if (callback != null) {
                callback.onAdRewarded(18);
            }
        } else if (callback != null) {
            // No stored ad here yields code 14, where the interstitial adapter reports code 1 for
            // the same case.
            callback.onAdRewarded(14);
        }
    }
}
