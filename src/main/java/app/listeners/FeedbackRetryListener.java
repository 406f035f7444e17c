/*
 * Tapping the bound view closes the feedback common dialog, reloads feedback and puts the loading
 * view into its loading state.
 */
package app.listeners;

import android.view.View;

import com.video.FeedbackActivity;

public final class FeedbackRetryListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackRetryListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedbackActivity activity = this.activity;
        // Closing the dialog first leaves the loading view, shown after the reload starts, as the
        // visible state.
        activity.dismissCommonDialog();
        activity.loadFeedbacks();
        activity.getBinding().loadingView.showLoading();
    }
}
