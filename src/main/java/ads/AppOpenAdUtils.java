package ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import adconfig.AdHelper;
import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;
import timeutil.TimeUtils;

public final class AppOpenAdUtils extends BaseSplashAd {
    public AppOpenAd appOpenAd;
    /**
     * Wall-clock time of the last successful load; 0 until an ad has loaded.
     */
    public long loadedAtMillis;

    @Override
    public void cancelTimers() {
        super.cancelTimers();
        appOpenAd = null;
        listener = null;
    }

    /**
     * Loads a portrait app open ad.
     *
     * @param activity
     * @param adInfo
     * @param callback
     */
    @Override
    public void loadAd(@Nullable final Activity activity, @NonNull final AdInfo adInfo, @NonNull final AdCallback callback) {
        super.loadAd(activity, adInfo, callback);

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                super.onAdFailedToLoad(loadAdError);

                // loaded is set on failure as well as on success.
                loaded = true;

                int code = getLoadErrorCode(loadAdError);

                dispatchAdEvent(adInfo, code);
                pauseTimer();
                if (listener != null)
                    listener.onAdFailed(code);
                cancelTimers();

            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // Called when an app open ad has loaded.
                super.onAdLoaded(ad);
                Log.d("wbAd", "AdmobOpenAdUtils...onAdLoaded -> ");
                pauseTimer();

                loaded = true;

                appOpenAd = ad;
                // Read by the one-hour freshness check before showing.
                loadedAtMillis = System.currentTimeMillis();

                ad.setFullScreenContentCallback(new AppOpenCallback(AppOpenAdUtils.this, adInfo));

                if (listener != null)
                    listener.onAdLoaded(ad);
            }
        };

        // Loads with the application context and a fixed portrait orientation.
        AppOpenAd.load(
                AdHelper.appContext.getApplicationContext(), adKey, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     *
     * @param numHours
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With loadedAtMillis still 0 the difference is the whole clock value, so the check fails.
        long dateDifference = TimeUtils.nowMillis() - loadedAtMillis;
        // 3,600,000 fits in an int; the multiplication by numHours below is done in long.
        long numMilliSecondsPerHour = (long) (1000 * 60 * 60);
        // Example: loaded 30 minutes ago gives 1,800,000 < 3,600,000 for one hour, so true.
        return dateDifference < numMilliSecondsPerHour * numHours;
    }

    /**
     * Shows the ad if one was loaded less than an hour ago.
     *
     * @param activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);

        // Code 15 covers both a missing ad and one loaded an hour or more ago.
        if (appOpenAd != null && wasLoadTimeLessThanNHoursAgo(1)) {
            if (appOpenAd != null)
                appOpenAd.show(activity);
        } else {
            if (listener != null)
                listener.onAdFailed(15);
            cancelTimers();
        }

    }

}
