/*
 * Kotlin no-argument function object that asks the video detail activity to load its play sources
 * again each time it is invoked.
 */
package app.listeners;

import com.video.VideoDetailActivity;

import l.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoRecommendRetryAction extends Lambda implements Function0 {
    public final VideoDetailActivity activity;

    public VideoRecommendRetryAction(VideoDetailActivity videoDetailActivity) {
        super(0);
        this.activity = videoDetailActivity;
    }

    @Override
    public Object invoke() {
        this.activity.loadPlaySources();
        // Returns Unit.INSTANCE, the value a Function0 returning Unit must give.
        return Unit.INSTANCE;
    }
}
