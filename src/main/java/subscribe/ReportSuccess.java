/*
 * Adapts a callback to the Kotlin function type of a success hook and forwards the response object
 * unchanged, returning Unit.
 */
package subscribe;

import app.net.ThrowableCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the server's answer to the callback's onSuccess.
 */
public final class ReportSuccess implements Function1<Object, Unit> {
    public final ThrowableCallback callback;

    public ReportSuccess(ThrowableCallback callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object response) {
        callback.onSuccess(response);
        return Unit.INSTANCE;
    }
}
