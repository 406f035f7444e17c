/*
 * No-op network callback for a feedback response.
 */
package app.listeners;

import com.video.common.bean.FeedbackInfoResponse;

import app.net.ThrowableCallback;

public final class FeedbackResponseCallback implements ThrowableCallback {
    @Override
    public void onSuccess(Object t) {
        // The response is only cast; its content is not used.
        FeedbackInfoResponse response = (FeedbackInfoResponse) t;
    }

    @Override
    public void onError(Throwable error) {
    }
}
