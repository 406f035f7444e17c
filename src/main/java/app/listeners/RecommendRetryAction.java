/*
 * A zero-argument action that reloads the detail activity's play sources; it is used as the retry
 * after a failed recommendation load and makes no lifecycle check of its own.
 */
package app.listeners;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.VideoDetailActivity;

import kotlin.Unit;

public final class RecommendRetryAction extends Lambda implements Function0 {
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
