package app.parse.flvcd;

import io.reactivex.functions.Consumer;
import l.o.c.Intrinsics;

/**
 * Error consumer for the request started in SecondParseHandler. It prints the trace when present
 * and always calls onFailure, including for a null throwable.
 */
public final class KeyRequestErrorHandler implements Consumer {
    
    public final VideoParser.UrlCallback $callback;
    
    public KeyRequestErrorHandler(VideoParser.UrlCallback callback) {
        this.$callback = callback;
    }
    
    @Override
    public final void accept(Object throwable) {
        VideoParser.UrlCallback callback = this.$callback;
        Throwable error = (Throwable) throwable;
        
        Intrinsics.e(callback, "$callback");
        
        if (error != null) {
            error.printStackTrace();
        }
        callback.onFailure();
    }
}
