/*
 * Click handler that dismisses the feedback activity's common dialog; it keeps a reference to the
 * activity and takes no other action.
 */
package app.listeners;

import android.view.View;

import com.video.FeedbackActivity;

public final class FeedbackCancelListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackCancelListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.dismissCommonDialog();
    }
}
