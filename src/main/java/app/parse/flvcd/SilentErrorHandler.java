package app.parse.flvcd;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error consumer that drops the throwable without printing it and only reports onFailure.
 */
public final class SilentErrorHandler implements Consumer {
    
    public final ParseTask.ParseListener $callback;
    
    public SilentErrorHandler(ParseTask.ParseListener callback) {
        this.$callback = callback;
    }
    
    @Override
    public final void accept(Object throwable) {
        ParseTask.ParseListener callback = this.$callback;
        Throwable error = (Throwable) throwable;
        
        Intrinsics.e(callback, "$callback");
        callback.onFailure();
    }
}
