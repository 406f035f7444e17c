package app.listeners;

import com.video.VideoDetailActivity;

import id.ZeroArgFunction;
import jd.LambdaBase;
import kotlin.Unit;

public final class VideoDetailLoadAction extends LambdaBase implements ZeroArgFunction {
    public final VideoDetailActivity activity;

    public VideoDetailLoadAction(VideoDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Skipped once the activity is finishing or destroyed. Unit is returned either way.
        if (!activity.isFinishingOrDestroyed()) {
            activity.getBinding().videoPlayer.showBufferAdIfNeeded();
        }
        return Unit.INSTANCE;
    }
}
