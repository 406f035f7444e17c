package app.parse.flvcd;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error consumer that ignores the throwable entirely and reports onFailure.
 */
public final class ThirdFailureHandler implements Consumer {
    public final ParseTask.ParseListener $callback;

    public ThirdFailureHandler(ParseTask.ParseListener callback) {
        this.$callback = callback;
    }

    @Override
    public final void accept(Object object) {
        ParseTask.ParseListener callback = this.$callback;
        Throwable error = (Throwable) object;
        Intrinsics.e(callback, "$callback");
        callback.onFailure();
    }
}
