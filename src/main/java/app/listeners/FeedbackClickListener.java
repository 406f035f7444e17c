/*
 * Click handler for the feedback screen's dialogs, where $kind picks the action. Every kind first
 * dismisses the common dialog. Kind 0 then reloads the feedback list, and kind 2 resends the
 * message through the activity's send handler; both show the loading view. Kind 1 and all other
 * values only close the dialog.
 */
package app.listeners;

import android.view.View;

import com.video.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int $kind;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        this.$kind = i;
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.$kind) {
            case 0:
                this.activity.dismissCommonDialog();
                this.activity.loadFeedbacks();
                this.activity.getBinding().loadingView.showLoading();
                return;
            case 1:
                this.activity.dismissCommonDialog();
                return;
            case 2:
                this.activity.dismissCommonDialog();
                // The resend calls the send handler with the send button as its view, the same
                // path a tap on that button takes.
                this.activity.onNoDoubleClick(this.activity.getBinding().feedbackSendTv);
                this.activity.getBinding().loadingView.showLoading();
                return;
            default:
                this.activity.dismissCommonDialog();
                return;
        }
    }
}
