/*
 * Checks the server's reply to a posted message. An accepted reply comes back to the caller as a
 * new entry built locally from the sent text, so the caller can show it at once.
 */
package subscribe;

import com.video.common.bean.FeedbackInfo;
import com.video.common.bean.FeedbackInfoResponse;

import app.net.ThrowableCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A posted message: when the server accepts it, the sent text goes to the callback as the user's
 * own entry (roleId 1, actionDate in seconds); a "false" success goes to onError with the
 * server's msg.
 */
public final class SendSuccess implements Function1<Object, Unit> {
    public final String content;
    public final ThrowableCallback callback;

    public SendSuccess(String content, ThrowableCallback callback) {
        this.content = content;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object response) {
        // Assumes the reply is a FeedbackInfoResponse; any other type throws ClassCastException
        // here.
        FeedbackInfoResponse resp = (FeedbackInfoResponse) response;
        // Only the exact string "false" counts as a rejection; null or any other value is treated
        // as accepted.
        if ("false".equals(resp.getSuccess())) {
            callback.onError(new IllegalStateException(resp.getMsg()));
            return Unit.INSTANCE;
        }
        FeedbackInfo info = new FeedbackInfo();
        // Whole seconds, with the remainder dropped: 1234567 ms becomes 1234.
        info.setActionDate(System.currentTimeMillis() / 1000);
        info.setMsg(content);
        info.setRoleId(1);
        callback.onSuccess(info);
        return Unit.INSTANCE;
    }
}
