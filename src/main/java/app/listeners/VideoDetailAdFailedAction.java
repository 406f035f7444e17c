package app.listeners;

import com.video.VideoDetailActivity;

import id.ZeroArgFunction;
import jd.LambdaBase;
import q9.Logger;
import kotlin.Unit;

public final class VideoDetailAdFailedAction extends LambdaBase implements ZeroArgFunction {
    public final VideoDetailActivity activity;

    public VideoDetailAdFailedAction(VideoDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        if (!activity.isFinishingOrDestroyed()) {
            Logger.DEFAULT.log(6, null, "wbAd 多重广告加载失败...onAdLoadFailed...", new Object[0]);
            // Sets the current key's ad flag to false before playback resumes. The completion
            // action does the same.
            activity.getViewModel().getUnlockedEpisodes().put(activity.getViewModel().currentEpisode, false);
            activity.playCurrentEpisode();
        }
        return Unit.INSTANCE;
    }
}
