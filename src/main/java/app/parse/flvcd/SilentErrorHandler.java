package app.parse.flvcd;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that ignores the throwable entirely and only calls onFailure on the stored
 * UrlCallback. Nothing is printed or logged, and a null callback throws first.
 */
public final class SilentErrorHandler implements Consumer {
    
    public final VideoParser.UrlCallback $callback;
    
    public SilentErrorHandler(VideoParser.UrlCallback callback) {
        this.$callback = callback;
    }
    
    @Override
    public final void accept(Object throwable) {
        VideoParser.UrlCallback callback = this.$callback;
        Throwable error = (Throwable) throwable;
        
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.onFailure();
    }
}
