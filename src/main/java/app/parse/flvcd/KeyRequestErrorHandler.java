/*
 * Error consumer for the request that SecondParseHandler starts. It prints the throwable's stack
 * trace when one is given, then calls onFailure on the stored UrlCallback, so a failed request
 * still ends the parse with a result.
 */
package app.parse.flvcd;

import io.reactivex.functions.Consumer;

public final class KeyRequestErrorHandler implements Consumer {
    
    public final VideoParser.UrlCallback $callback;
    
    public KeyRequestErrorHandler(VideoParser.UrlCallback callback) {
        this.$callback = callback;
    }
    
    @Override
    public final void accept(Object throwable) {
        VideoParser.UrlCallback callback = this.$callback;
        Throwable error = (Throwable) throwable;
        
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        
        if (error != null) {
            error.printStackTrace();
        }
        callback.onFailure();
    }
}
