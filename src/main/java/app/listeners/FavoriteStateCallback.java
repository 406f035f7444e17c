package app.listeners;

import com.video.VideoDetailActivity;
import com.video.common.db.entity.VideoDetailModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin one-argument callback that takes the favorite result as a Boolean and hides the loading
 * indicator. It copies the value into the activity's current VideoDetailModel when one exists,
 * then refreshes the favorite icon.
 */
public final class FavoriteStateCallback extends Lambda implements Function1 {
    public final VideoDetailActivity activity;

    public FavoriteStateCallback(VideoDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object favorited) {
        // The argument is unboxed directly, so a null or non-Boolean value throws before any UI
        // change.
        boolean isFavorite = (Boolean) favorited;
        activity.dismissLoading();
        
        // 更新收藏状态
        VideoDetailModel detail = activity.getVideoDetail();
        if (detail != null) {
            detail.isFavorite = isFavorite;
        }
        
        // 更新收藏图标
        activity.updateFavoriteIcon();
        
        return Unit.INSTANCE;
    }
}
