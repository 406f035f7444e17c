/*
 * Receives recommendation results for the video detail screen. A success binds the model to
 * detailRecommendView. An error shows a network error with a retry button in that view's loading
 * view. The retry runs through RecommendRetryClickListener into RecommendRetryAction, which
 * reloads the play sources.
 */
package app.listeners;

import com.findtv.xmys.R;
import com.video.VideoDetailActivity;
import com.video.base.LoadingView;
import com.video.common.db.entity.VideoRecommendModel;
import com.video.widget.VideoRecommendView;

import app.banner.RecommendRetryClickListener;
import app.net.MessageCallback;

public final class RecommendLoadCallback implements MessageCallback<VideoRecommendModel> {
    public final VideoDetailActivity activity;

    public RecommendLoadCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        // Both callbacks stop when the screen is finishing or destroyed, so views are not touched
        // after the screen has gone.
        if (activity.isFinishing()) return;
        if (activity.isDestroyed()) return;
        VideoRecommendView recommendView = activity.getBinding().detailRecommendView;
        // A new retry action is built for each error, and it holds the activity.
        RecommendRetryAction retry = new RecommendRetryAction(activity);
        ((LoadingView) recommendView.binding.loadingView).hideAll();
        ((LoadingView) recommendView.binding.loadingView).hideAll();
        LoadingView loadingView = (LoadingView) recommendView.binding.loadingView;
        // The error and retry texts come from the recommend view's own resources.
        String errorText = recommendView.getResources().getString(R.string.error_net);
        String retryText = recommendView.getResources().getString(R.string.btn_retry);
        loadingView.showErrorWithRetry(errorText, retryText, new RecommendRetryClickListener(recommendView, retry));
    }

    @Override
    public void onSuccess(VideoRecommendModel obj) {
        VideoRecommendModel recommendModel = (VideoRecommendModel) obj;
        if (activity.isFinishing()) return;
        if (activity.isDestroyed()) return;
        // The model is handed straight to the recommend view, which does the binding.
        activity.getBinding().detailRecommendView.bindRecommendations(recommendModel);
    }
}
