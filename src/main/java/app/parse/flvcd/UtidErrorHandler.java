package app.parse.flvcd;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error consumer for the utid request. It prints the trace when present and always reports
 * onFailure.
 */
public final class UtidErrorHandler implements Consumer {
    public final ParseTask.ParseListener $callback;

    public UtidErrorHandler(ParseTask.ParseListener callback) {
        this.$callback = callback;
    }

    @Override
    public final void accept(Object throwable) {
        ParseTask.ParseListener callback = this.$callback;
        Throwable error = (Throwable) throwable;
        Intrinsics.e(callback, "$callback");
        if (error != null) {
            error.printStackTrace();
        }
        callback.onFailure();
    }
}
