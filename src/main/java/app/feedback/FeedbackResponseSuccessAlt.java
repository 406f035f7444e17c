/*
 * Casts its single argument to FeedbackInfoResponse and passes it to the stored callback's
 * onSuccess, returning Unit as Function1 requires. The cast lets null through unchanged and throws
 * ClassCastException for any other type before the callback is reached.
 */
package app.feedback;

import com.video.common.bean.FeedbackInfoResponse;

import app.network.ThrowableCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackResponseSuccessAlt extends Lambda implements Function1 {
    public final ThrowableCallback<FeedbackInfoResponse> $responseCallback;

    @Override
    public final Object invoke(final Object value) {
        final FeedbackInfoResponse response = (FeedbackInfoResponse) value;
        this.$responseCallback.onSuccess(response);
        return Unit.INSTANCE;
    }

    public FeedbackResponseSuccessAlt(ThrowableCallback<FeedbackInfoResponse> feedbackInfoResponseThrowableCallback) {
        super(1);
        this.$responseCallback = feedbackInfoResponseThrowableCallback;
    }
}
