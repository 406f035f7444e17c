/*
 * Click listener holding a FeedbackActivity. Its only effect on a tap is to close that activity's
 * common dialog, leaving the screen open.
 */
package app.listeners;

import android.view.View;

import com.video.FeedbackActivity;

public final class FeedbackDismissListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackDismissListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.dismissCommonDialog();
    }
}
