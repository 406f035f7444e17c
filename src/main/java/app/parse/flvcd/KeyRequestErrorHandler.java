package app.parse.flvcd;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error consumer for the request started in SecondParseHandler. It prints the trace when present
 * and always calls onFailure, including for a null throwable.
 */
public final class KeyRequestErrorHandler implements Consumer {
    
    public final ParseTask.ParseListener $callback;
    
    public KeyRequestErrorHandler(ParseTask.ParseListener callback) {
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
