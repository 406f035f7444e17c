/*
 * Loads one rewarded ad, keeps it, and shows it when onActivityDestroyed is given an activity,
 * passing each earned reward amount to the listener. A successful load stores the ad, sets loaded,
 * pauses the timer and attaches a RewardedCallback, which toggles the showing flag around display.
 * A missing listener, a missing ad or an ad already showing prevents display, and these paths end
 * in cancelTimers, which drops the ad and the listener.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adconfig.AdHelper;
import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;

public final class RewardedAdUtils extends BaseSplashAd {
    /**
     * Set by a successful load and set to null by cancelTimers.
     */
    public RewardedAd rewardedAd;
    /**
     * True from the show callback until dismiss or show failure; isShowing returns this flag.
     */
    public boolean showing;

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void loadAd(@Nullable Activity activity, @NonNull final AdInfo adInfo, @NonNull final AdCallback callback) {
        super.loadAd(activity, adInfo, callback);

        // Reset on each load so that a flag left over from an earlier ad does not block showing
        // the new one.
        showing = false;

        RewardedAd.load(AdHelper.appContext, adKey,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadError) {
                        // Handle the error.
                        super.onAdFailedToLoad(loadError);

                        int code = getLoadErrorCode(loadError);
                        Log.d("wbAd", "AdmobRewardedAdUtils fail -> " + code);

                        // The mapped code is logged, dispatched and then passed to the listener.
                        dispatchAdEvent(adInfo, code);

                        pauseTimer();

                        if (listener != null)
                            listener.onAdFailed(code);
                        // Runs last because it sets the listener to null.
                        cancelTimers();

                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        super.onAdLoaded(ad);

                        pauseTimer();

                        loaded = true;

                        rewardedAd = ad;
                        // A new RewardedCallback for each ad ties its show events to this
                        // instance's showing flag and listener.
                        ad.setFullScreenContentCallback(new RewardedCallback(RewardedAdUtils.this, adInfo));
                        if (listener != null)
                            listener.onAdLoaded(ad);
                    }
                });
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);

        // With no listener, nothing would receive the reward, so no show is attempted and the
        // instance is torn down.
        if (listener == null) {
            if (listener != null)
                listener.onAdFailed(1);
            cancelTimers();
            return;
        }

        if (rewardedAd != null) {
            if (!showing) {
                // The reward handler reads the listener when the reward arrives, so if teardown
                // has already run by then, the amount is dropped.
                if (rewardedAd != null)
                    rewardedAd.show(activity, reward -> {
                        // The reward amount goes to the listener, as DelegatingListener does for this owner.
                        if (listener != null)
                            listener.onReward(reward.getAmount());
                    });
            } else {
                // Already showing.
                if (listener != null)
                    listener.onAdFailed(18);
                // A call during display reports 18 and tears down, which also removes the listener
                // that the reward handler would use.
                cancelTimers();

            }

        } else {
            // A missing ad reports code 14 here, where the interstitial path reports 1.
            if (listener != null)
                listener.onAdFailed(14);
            cancelTimers();

        }
    }

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        // With the ad dropped, showing again needs a new loadAd call.
        rewardedAd = null;
        listener = null;
    }
}
