package app.parse.flvcd;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error consumer that prints the stack trace when a throwable is present. It calls onFailure in
 * every case, including a null throwable.
 */
public final class ThirdRequestErrorHandler implements Consumer {
    public final ParseTask.ParseListener $callback;

    public ThirdRequestErrorHandler(ParseTask.ParseListener callback) {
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
