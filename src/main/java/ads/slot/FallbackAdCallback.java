/*
 * Passes a load's events to delegate and hands over to FallbackAdRouter on failure. onFail sets
 * the shared fallbackFailed flag and, while the activity is alive, asks the router to load the
 * slot for fallbackPlan with the same delegate. onSuccess forwards only when the router's
 * preloaded loader has not timed out and no fallback was triggered; otherwise it stops that
 * loader's timers. onComplete becomes onFail(15) unless onReady was seen first.
 */
package ads.slot;

import android.app.Activity;

import ad.callback.AdCallback;
import pb.BaseSplashAd;
import adstats.AdAnalytics;

public final class FallbackAdCallback extends AdCallback {
    public final Activity activity;
    public final long slotId;
    public final AdCallback delegate;
    public final int fallbackPlan;
    /**
     * Set by onReady; it decides whether onComplete passes on as completion or as failure.
     */
    public boolean adReady;

    @Override
    public void onFail(int error) {
        FallbackAdRouter.fallbackFailed = true;
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            FallbackAdRouter.INSTANCE.loadSlotAd(this.activity, this.fallbackPlan, this.delegate);
        }
    }

    @Override
    public void onComplete() {
        if (this.adReady) {
            this.delegate.onComplete();
        } else {
            this.delegate.onFail(15);
        }

    }

    @Override
    public void onSuccess(Object info, int... tag) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            BaseSplashAd currentLoader = FallbackAdRouter.preloadedLoader;
            boolean timedOut = currentLoader != null && currentLoader.timedOut;
            if (!timedOut && !FallbackAdRouter.fallbackFailed) {
                AdAnalytics.INSTANCE.reportLoadResult(this.slotId, true, -9999);
                AdCallback.onSuccessDefault(this.delegate, null, new int[0], 1, null);
            } else if (currentLoader != null) {
                currentLoader.cancelTimers();
            }
        }

    }

    @Override
    public void onReady(int ad) {
        this.adReady = true;
    }

    public FallbackAdCallback(Activity activity, long slotId, AdCallback delegate, int fallbackPlan) {
        super();
        this.activity = activity;
        this.slotId = slotId;
        this.delegate = delegate;
        this.fallbackPlan = fallbackPlan;
    }
}
