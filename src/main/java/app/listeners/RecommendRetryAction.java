package app.listeners;

import com.video.VideoDetailActivity;

import id.ZeroArgFunction;
import jd.LambdaBase;
import kotlin.Unit;

/**
 * Retry action for the recommendation error view. It reruns loadPlaySources on the activity.
 */
public final class RecommendRetryAction extends LambdaBase implements ZeroArgFunction {
    public final VideoDetailActivity activity;

    public RecommendRetryAction(VideoDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.loadPlaySources();
        return Unit.INSTANCE;
    }
}
