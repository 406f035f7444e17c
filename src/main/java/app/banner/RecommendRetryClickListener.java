/*
 * Retry handler for the recommendation view: a tap first puts the view's loading indicator into
 * its loading state, then runs the supplied retry action, so the indicator shows before the reload
 * starts.
 */
package app.banner;

import android.view.View;

import com.video.widget.VideoRecommendView;

import kotlin.jvm.functions.Function0;

public final class RecommendRetryClickListener implements View.OnClickListener {
    public final Function0 retryAction;
    public final VideoRecommendView recommendView;

    public RecommendRetryClickListener(VideoRecommendView recommendView, Function0 retryAction) {
        this.recommendView = recommendView;
        this.retryAction = retryAction;
    }

    @Override
    public final void onClick(View view) {
        this.recommendView.binding.loadingView.showLoading();
        this.retryAction.invoke();
    }
}
