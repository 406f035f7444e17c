/*
 * Receives the result of the recommendation request on the video detail screen. A success binds
 * the returned VideoRecommendModel into the detail recommendation view. A failure puts that view's
 * loading view into an error state with a retry button. Both paths return early when the activity
 * is finishing or destroyed, so late responses do not touch a closed screen.
 */
package app.listeners;

import com.findtv.xmys.R;
import com.video.VideoDetailActivity;
import com.video.base.LoadingView;
import com.video.common.db.entity.VideoRecommendModel;
import com.video.widget.VideoRecommendView;

import app.banner.RecommendRetryClickListener;
import app.network.ApiCallback;

import java.util.Objects;


public final class VideoRecommendCallback implements ApiCallback {
    public final VideoDetailActivity activity;

    public VideoRecommendCallback(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }

    @Override // app.network.ApiCallback
    public void onError(String msg) {
        // A null msg throws from this check before anything is drawn.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        VideoDetailActivity videoDetailActivity = this.activity;
        if (videoDetailActivity.isFinishing() || videoDetailActivity.isDestroyed()) {
            return;
        }
        VideoRecommendView videoRecommendView = videoDetailActivity.getBinding().detailRecommendView;
        // The retry reloads the recommendations through VideoDetailActivity.loadPlaySources.
        VideoRecommendRetryAction videoRecommendRetryAction = new VideoRecommendRetryAction(videoDetailActivity);
        Objects.requireNonNull(videoRecommendView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoRecommendRetryAction, "retry");
        videoRecommendView.binding.loadingView.hideAll();
        videoRecommendView.binding.loadingView.hideAll();
        LoadingView loadingView = videoRecommendView.binding.loadingView;
        // The error text and button text come from the string resources error_net and btn_retry.
        String string = videoRecommendView.getResources().getString(R.string.error_net);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.error_net)");
        String retryText = videoRecommendView.getResources().getString(R.string.btn_retry);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retryText, "resources.getString(R.string.btn_retry)");
        // The retry button's listener receives both the recommendation view and the retry action.
        loadingView.showErrorWithRetry(string, retryText, new RecommendRetryClickListener(videoRecommendView, videoRecommendRetryAction));
    }

    @Override // app.network.ApiCallback
    public void onSuccess(Object obj) {
        // The cast requires a VideoRecommendModel; any other result type fails here.
        VideoRecommendModel videoRecommendModel = (VideoRecommendModel) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoRecommendModel, "t");
        VideoDetailActivity videoDetailActivity = this.activity;
        if (videoDetailActivity.isFinishing() || videoDetailActivity.isDestroyed()) {
            return;
        }
        videoDetailActivity.getBinding().detailRecommendView.bindRecommendations(videoRecommendModel);
    }
}
