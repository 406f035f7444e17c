/*
 * Adapts a callback to the Kotlin function type of a failure hook and forwards the Throwable
 * unchanged, returning Unit.
 */
package subscribe;

import app.net.ThrowableCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a failed request to the callback's onError.
 */
public final class ReportError implements Function1<Throwable, Unit> {
    public final ThrowableCallback callback;

    public ReportError(ThrowableCallback callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Throwable error) {
        callback.onError(error);
        return Unit.INSTANCE;
    }
}
