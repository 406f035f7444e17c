/*
 * A Kotlin function that routes a failure into a FeedbackInfo callback. Its argument is cast to
 * Throwable and passed to onError, and Unit is returned to satisfy the Function1 contract.
 */
package app.feedback;

import com.video.common.bean.FeedbackInfo;

import app.network.ThrowableCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackInfoError extends Lambda implements Function1 {
    public final ThrowableCallback<FeedbackInfo> $infoCallback;

    public FeedbackInfoError(final ThrowableCallback<FeedbackInfo> feedbackInfoThrowableCallback) {
        super(1);
        this.$infoCallback = feedbackInfoThrowableCallback;
    }

    @Override
    public final Object invoke(final Object value) {
        final Throwable error = (Throwable) value;
        this.$infoCallback.onError(error);
        return Unit.INSTANCE;
    }
}
