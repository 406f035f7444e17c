/*
 * A Kotlin function that ignores its argument and builds a new FeedbackInfo from the stored
 * message, the current time in whole seconds and role id 1. The time is truncated, so 12,999 ms
 * gives 12. The result goes to the callback's onSuccess, and the function returns Unit.
 */
package app.feedback;

import com.video.common.bean.FeedbackInfo;

import app.network.ThrowableCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackInfoBuilder extends Lambda implements Function1 {
    public final ThrowableCallback<FeedbackInfo> $infoCallback;
    public final String $message;

    public FeedbackInfoBuilder(final String $message, final ThrowableCallback<FeedbackInfo> $infoCallback) {
        // Arity 1 matches the Function1 interface.
        super(1);
        this.$infoCallback = $infoCallback;
        this.$message = $message;
    }

    @Override
    public final Object invoke(final Object value) {
        final FeedbackInfo feedbackInfo = new FeedbackInfo();
        feedbackInfo.setMsg(this.$message);
        // action date in seconds
        feedbackInfo.setActionDate(System.currentTimeMillis() / 1000L);
        feedbackInfo.setRoleId(1);
        this.$infoCallback.onSuccess(feedbackInfo);
        return Unit.INSTANCE;
    }
}
