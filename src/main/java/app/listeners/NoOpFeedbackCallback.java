/*
 * Feedback callback that ignores both outcomes. A success value is only cast to
 * FeedbackInfoResponse and null-checked, and an error is only null-checked.
 */
package app.listeners;

import com.video.common.bean.FeedbackInfoResponse;

import app.network.ThrowableCallback;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpFeedbackCallback implements ThrowableCallback {
    @Override
    public void onSuccess(Object obj) {
        Intrinsics.checkNotNullParameter((FeedbackInfoResponse) obj, "t");
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "ex");
    }
}
