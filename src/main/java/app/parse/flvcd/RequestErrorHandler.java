package app.parse.flvcd;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error consumer. It prints the stack trace only when a throwable is given, but onFailure is
 * called either way, so a null throwable still reaches the listener.
 */
public final class RequestErrorHandler implements Consumer {
    
    public final ParseTask.ParseListener $callback;
    
    public RequestErrorHandler(ParseTask.ParseListener callback) {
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
