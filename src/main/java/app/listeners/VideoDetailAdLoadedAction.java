/*
 * Runs when the multi-ad has loaded. If the detail screen is still open, it logs, hides the
 * player's ad loading view and passes the activity to the preloaded loader's onActivityDestroyed.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.VideoDetailActivity;

import pb.BaseSplashAd;
import ads.slot.FallbackAdRouter;
import kotlin.Unit;

public final class VideoDetailAdLoadedAction extends Lambda implements Function0 {
    public final VideoDetailActivity activity;

    public VideoDetailAdLoadedAction(VideoDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        if (!activity.isFinishingOrDestroyed()) {
            Logger.e("wbAd 多重广告加载成功...onAdLoaded...");
            activity.getBinding().videoPlayer.hideAdLoadingView();
            // preloadedLoader is a static field and may be null, in which case only the loading
            // view is hidden.
            BaseSplashAd ad = FallbackAdRouter.preloadedLoader;
            if (ad != null) {
                ad.onActivityDestroyed(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
