/*
 * Kotlin no-argument function object that releases the video detail screen's player when invoked.
 */
package app.listeners;

import com.video.VideoDetailActivity;

import l.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoDetailResetAction extends Lambda implements Function0 {
    public final VideoDetailActivity activity;

    public VideoDetailResetAction(VideoDetailActivity videoDetailActivity) {
        // Arity 0 matches Function0. invoke returns Unit.INSTANCE because Kotlin callers expect a
        // Unit result.
        super(0);
        this.activity = videoDetailActivity;
    }

    @Override
    public Object invoke() {
        this.activity.getBinding().videoPlayer.release();
        return Unit.INSTANCE;
    }
}
