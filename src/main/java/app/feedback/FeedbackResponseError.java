/*
 * A Kotlin function that forwards an error to a FeedbackInfoResponse callback. Its single argument
 * is cast to Throwable, passed to onError, and Unit is returned; a non-Throwable argument raises
 * ClassCastException before the callback runs.
 */
package app.feedback;

import com.video.common.bean.FeedbackInfoResponse;

import app.network.ThrowableCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackResponseError extends Lambda implements Function1 {
    public final ThrowableCallback<FeedbackInfoResponse> $errorCallback;

    public FeedbackResponseError(final ThrowableCallback<FeedbackInfoResponse> feedbackInfoResponseThrowableCallback) {
        super(1);
        this.$errorCallback = feedbackInfoResponseThrowableCallback;
    }

    @Override
    public final Object invoke(final Object value) {
        final Throwable error = (Throwable) value;
        this.$errorCallback.onError(error);
        return Unit.INSTANCE;
    }
}
