/*
 * Kotlin one-argument callback that receives the new favorite state for the video shown in
 * VideoDetailActivity and updates the page to match.
 */
package app.listeners;

import kotlin.jvm.internal.Lambda;
import com.video.VideoDetailActivity;
import com.video.common.db.entity.VideoDetailModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class VideoDetailFavoriteCallback extends Lambda implements Function1 {
    public final VideoDetailActivity activity;

    public VideoDetailFavoriteCallback(VideoDetailActivity videoDetailActivity) {
        // Arity 1, matching Function1.
        super(1);
        this.activity = videoDetailActivity;
    }

    @Override
    public Object invoke(Object p1) {
        // p1 is unboxed, so it must be a non-null Boolean.
        boolean isFavorite = (Boolean) p1;
        this.activity.dismissLoading();
        VideoDetailActivity detailActivity = this.activity;
        VideoDetailModel model = detailActivity.getVideoDetail();
        // If the details have not loaded yet, the flag is not stored, but the icon is still
        // refreshed.
        if (model != null) {
            model.isFavorite = isFavorite;
        }
        detailActivity.updateFavoriteIcon();
        // Returns Unit because a Function1 must return a value.
        return Unit.INSTANCE;
    }
}
