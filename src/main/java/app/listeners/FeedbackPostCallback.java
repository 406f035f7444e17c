/*
 * Receives the result of posting feedback from the feedback screen. Both paths re-enable the
 * submit button and hide the loading view. On success it clears the input field and appends the
 * returned FeedbackInfo to the list adapter. On failure it shows a confirm dialog whose confirm
 * and cancel buttons get separate listeners bound to the same activity.
 */
package app.listeners;

import android.content.Context;

import com.findtv.xmys.R;
import com.video.FeedbackActivity;
import com.video.common.bean.FeedbackInfo;

import app.data.context.AppContextHolder;
import app.network.ThrowableCallback;
import app.support.outline.text.Outlines;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackPostCallback implements ThrowableCallback {
    public final FeedbackActivity activity;

    public FeedbackPostCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "ex");
        FeedbackActivity activity2 = this.activity;
        int i = FeedbackActivity.DEFAULT_FLAG;
        // Re-enabling the button lets the user submit again after a failed post.
        activity2.getBinding().submitButton.setEnabled(true);
        this.activity.getBinding().loadingView.hideAll();
        FeedbackActivity activity3 = this.activity;
        String string = activity3.getString(R.string.feedback_post_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.feedback_post_error)");
        String string2 = activity3.getString(R.string.btn_confirm);
        FeedbackErrorConfirmClickListener confirmListener = new FeedbackErrorConfirmClickListener(activity3);
        // The cancel label is read through the app-wide context in AppContextHolder. If that
        // context was never set, this throws before the dialog appears, although the button and
        // loading view have already been reset.
        Context context = AppContextHolder.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        activity3.showConfirmDialog(string, string2, confirmListener,
                Outlines.getResourceString(context, R.string.btn_cancel, "CommonContextUtils.appContext.resources.getString(strID)"),
                new FeedbackErrorCancelClickListener(activity3));
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast is unchecked, so a value that is not a FeedbackInfo throws ClassCastException
        // before anything else runs.
        FeedbackInfo feedbackInfo = (FeedbackInfo) obj;
        Intrinsics.checkNotNullParameter(feedbackInfo, "t");
        FeedbackActivity activity2 = this.activity;
        int i = FeedbackActivity.DEFAULT_FLAG;
        activity2.getBinding().loadingView.hideAll();
        this.activity.getBinding().submitButton.setEnabled(true);
        // The field is cleared for the next message, while the posted one appears as a new item at
        // the end of the adapter's data.
        this.activity.getBinding().inputField.setText("");
        this.activity.getAdapter().addData(feedbackInfo);
    }
}
