/*
 * Loads a fallback ad for a plan number: plans 0 and 1 map to fixed slot ids, and the first stored
 * ad of that slot gets a new loader kept in the static preloadedLoader. Each missing piece
 * (unknown plan, no group or ad, no loader) ends in onFail(15). Results come back through
 * ActivityGuardedCallback, which drops failure and success events once the activity is finishing
 * or destroyed. On success it either forwards or, if the preloaded loader timed out, only stops
 * its timers.
 */
package ads.slot;

import kotlin.collections.CollectionsKt;
import android.app.Activity;

import com.obleza.adutils.db.AdRoomUtils;

import ad.callback.AdCallback;
import adconfig.AdHelper;
import pb.BaseSplashAd;
import app.ad.model.AdGroup;
import app.ad.model.AdInfo;
import adstats.AdAnalytics;

import java.util.ArrayList;

public final class FallbackAdRouter {
    /**
     * Loader of the latest fallback load; FallbackAdCallback and ActivityGuardedCallback read its
     * timedOut flag.
     */
    public static BaseSplashAd preloadedLoader;
    /**
     * Set by FallbackAdCallback.onFail; while it is true, that callback's onSuccess does not
     * forward.
     */
    public static boolean fallbackFailed;

    public static final FallbackAdRouter INSTANCE = new FallbackAdRouter();

    public final void loadSlotAd(Activity activity, int fallbackPlan, AdCallback adCallback) {
        BaseSplashAd currentLoader;
        // The timers of a previous fallback loader are stopped before it is replaced.
        if (preloadedLoader != null) {
            currentLoader = preloadedLoader;
            if (currentLoader != null) {
                currentLoader.cancelTimers();
            }
        }

        long fallbackSlotId = -1L;
        // Example: plan 1 gives 1100000004, while any plan other than 0 or 1 keeps -1 and fails at
        // once. Case 1 has no break, but it is the last case.
        switch (fallbackPlan) {
            case 0:
                fallbackSlotId = 1100000006L;
                break;
            case 1:
                fallbackSlotId = 1100000004L;
        }

        if (fallbackSlotId <= 0L) {
            adCallback.onFail(15);
        } else {
            AdGroup group = AdRoomUtils.Companion.getInstance().adDao().getById(fallbackSlotId);
            ArrayList adInfoList = group != null
                    ? group.ads : null;
            AdInfo adInfo = adInfoList != null ? (AdInfo) CollectionsKt.firstOrNull(adInfoList) : (AdInfo) null;

            if (adInfo == null) {
                adCallback.onFail(15);
            } else {
                // Stored in the static field before loading starts, so callbacks that check
                // timedOut see this loader.
                preloadedLoader = AdHelper.createLoader(adInfo);
                if (preloadedLoader == null) {
                    adCallback.onFail(15);
                } else {
                    currentLoader = preloadedLoader;
                    if (currentLoader != null) {
                        currentLoader.loadAd(activity, adInfo, (AdCallback) (new FallbackAdRouter.ActivityGuardedCallback(activity, fallbackSlotId, adCallback)));
                    }
                }
            }
        }
    }

    public static final class ActivityGuardedCallback extends AdCallback {
        public final Activity activity;
        public final long slotId;
        public final AdCallback delegate;

        @Override
        public void onFail(int error) {
            if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                this.delegate.onFail(error);
            }
        }

        /**
         * Completion is forwarded even for a finishing activity, unlike failure and success.
         */
        @Override
        public void onComplete() {
            this.delegate.onComplete();
        }

        @Override
        public void onSuccess(Object info, int... tag) {
            // Analytics is reported before the timeout check, so a timed-out load still counts as
            // a success in reports.
            if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                AdAnalytics analytics = AdAnalytics.INSTANCE;
                long reportedSlotId = this.slotId;
                analytics.reportLoadResult(reportedSlotId, true, -9999);
                BaseSplashAd currentLoader = FallbackAdRouter.preloadedLoader;
                boolean timedOut = currentLoader != null && currentLoader.timedOut;
                if (timedOut) {
                    currentLoader = FallbackAdRouter.preloadedLoader;
                    if (currentLoader != null) {
                        currentLoader.cancelTimers();
                    }
                } else {
                    this.delegate.onSuccess(null);
                }
            }
        }

        public ActivityGuardedCallback(Activity activity, long slotId, AdCallback delegate) {
            super();
            this.activity = activity;
            this.slotId = slotId;
            this.delegate = delegate;
        }

    }
}
