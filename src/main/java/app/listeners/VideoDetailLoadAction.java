/*
 * While the detail screen is still open, asks its video player to show the buffer ad if one is
 * needed; the check keeps the player untouched after the screen closes.
 */
package app.listeners;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.VideoDetailActivity;

import kotlin.Unit;

public final class VideoDetailLoadAction extends Lambda implements Function0 {
    public final VideoDetailActivity activity;

    public VideoDetailLoadAction(VideoDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        if (!activity.isFinishingOrDestroyed()) {
            activity.getBinding().videoPlayer.showBufferAdIfNeeded();
        }
        return Unit.INSTANCE;
    }
}
