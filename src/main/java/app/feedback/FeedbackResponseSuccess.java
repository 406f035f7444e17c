/*
 * A Kotlin function that delivers a result to a FeedbackInfoResponse callback. The argument is
 * cast to FeedbackInfoResponse and passed to onSuccess, returning Unit. A null argument passes the
 * cast and reaches onSuccess as null, while any other type throws ClassCastException.
 */
package app.feedback;

import com.video.common.bean.FeedbackInfoResponse;

import app.network.ThrowableCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackResponseSuccess extends Lambda implements Function1 {
    public final ThrowableCallback<FeedbackInfoResponse> $responseCallback;

    public FeedbackResponseSuccess(final ThrowableCallback<FeedbackInfoResponse> feedbackInfoResponseThrowableCallback) {
        super(1);
        this.$responseCallback = feedbackInfoResponseThrowableCallback;
    }

    @Override
    public final Object invoke(final Object value) {
        final FeedbackInfoResponse response = (FeedbackInfoResponse) value;
        this.$responseCallback.onSuccess(response);
        return Unit.INSTANCE;
    }
}
