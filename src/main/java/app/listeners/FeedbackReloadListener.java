/*
 * Click handler that closes the feedback activity's common dialog and starts loading the feedback
 * list again.
 */
package app.listeners;

import android.view.View;

import com.video.FeedbackActivity;

public final class FeedbackReloadListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackReloadListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedbackActivity activity = this.activity;
        activity.dismissCommonDialog();
        // The loading indicator is shown after the load call, while the screen waits for its
        // result.
        activity.loadFeedbacks();
        activity.getBinding().loadingView.showLoading();
    }
}
