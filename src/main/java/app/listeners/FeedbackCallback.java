/*
 * Handles the result of posting a feedback message. Both paths hide the loading view and turn the
 * send button back on. A failure shows a dialog whose confirm button retries the send
 * (FeedbackClickListener kind 2) and whose cancel button only closes it (kind 3). A success clears
 * the input field and adds the returned FeedbackInfo to the list adapter.
 */
package app.listeners;

import android.content.Context;

import com.findtv.xmys.R;
import com.video.FeedbackActivity;
import com.video.common.bean.FeedbackInfo;

import app.data.context.AppContextHolder;
import app.net.ThrowableCallback;

public final class FeedbackCallback implements ThrowableCallback {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onError(Throwable error) {
        // The send button is turned back on first, so the user can send again whichever dialog
        // button is pressed.
        this.activity.getBinding().feedbackSendTv.setEnabled(true);
        this.activity.getBinding().loadingView.hideAll();
        FeedbackActivity owner = this.activity;
        String message = owner.getString(R.string.feedback_post_error);
        String confirmText = owner.getString(R.string.btn_confirm);
        FeedbackClickListener confirmListener = new FeedbackClickListener(owner, 2);
        Context context = AppContextHolder.appContext;
        // The cancel label is read through ResourceStringUtils from the application context, while
        // the message and confirm label come from the activity.
        owner.showCommonDialog(message, confirmText, confirmListener,
                ResourceStringUtils.getStringRes(context, R.string.btn_cancel, "CommonContextUtils.appCo\u2026esources.getString(strID)"),
                new FeedbackClickListener(owner, 3));
    }

    @Override
    public void onSuccess(Object t) {
        FeedbackInfo info = (FeedbackInfo) t;
        this.activity.getBinding().loadingView.hideAll();
        this.activity.getBinding().feedbackSendTv.setEnabled(true);
        FeedbackActivity owner = this.activity;
        // The input is cleared before the new entry is added, so the text cannot be sent twice by
        // accident.
        owner.getBinding().feedbackInputEt.setText("");
        owner.getAdapter().addData(info);
    }
}
