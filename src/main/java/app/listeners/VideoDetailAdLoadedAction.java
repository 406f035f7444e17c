package app.listeners;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.VideoDetailActivity;

import pb.BaseSplashAd;
import q9.Logger;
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
        // Skipped once the activity is finishing or destroyed. Unit is returned either way.
        if (!activity.isFinishingOrDestroyed()) {
            Logger.DEFAULT.log(6, null, "wbAd 多重广告加载成功...onAdLoaded...", new Object[0]);
            // The ad loading view is hidden first. If no active ad is held, nothing is then shown.
            activity.getBinding().videoPlayer.hideAdLoadingView();
            BaseSplashAd ad = FallbackAdRouter.preloadedLoader;
            if (ad != null) {
                ad.onActivityDestroyed(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
