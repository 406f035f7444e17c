/*
 * Casts its single argument to Throwable, reports it through the stored FeedbackInfoResponse
 * callback's onError, and returns Unit. The super(1) call declares arity one to match Function1.
 */
package app.feedback;

import com.video.common.bean.FeedbackInfoResponse;

import app.network.ThrowableCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackResponseErrorAlt extends Lambda implements Function1 {
    public final ThrowableCallback<FeedbackInfoResponse> $errorCallback;

    @Override
    public final Object invoke(final Object value) {
        final Throwable error = (Throwable) value;
        this.$errorCallback.onError(error);
        return Unit.INSTANCE;
    }

    public FeedbackResponseErrorAlt(ThrowableCallback<FeedbackInfoResponse> feedbackInfoResponseThrowableCallback) {
        super(1);
        this.$errorCallback = feedbackInfoResponseThrowableCallback;
    }
}
