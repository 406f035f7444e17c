/*
 * On click, appends a start line to the activity's shared payment log, shows the whole log in
 * tvBillingResult, and begins connecting the billing client with a PayBillingListener bound to the
 * same activity.
 */
package app.listeners;

import android.view.View;

import com.video.PayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PayStartClickListener implements View.OnClickListener {
    public final PayActivity activity;

    public PayStartClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PayActivity activity = this.activity;
        int i = PayActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.logBuilder.append("开始准备支付....");
        activity.logBuilder.append("\n");
        // The log builder keeps its contents across clicks, so each tap adds another line instead
        // of replacing the text.
        activity.getBinding().tvBillingResult.setText(activity.logBuilder);
        activity.getBillingClient().startConnection(new PayBillingListener(activity));
    }
}
