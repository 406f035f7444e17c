/*
 * Error consumer that prints the throwable's stack trace when present and then calls onFailure on
 * the stored UrlCallback. A null callback throws before the failure is reported.
 */
package app.parse.flvcd;

import io.reactivex.functions.Consumer;

public final class ThirdRequestErrorHandler implements Consumer {
    public final VideoParser.UrlCallback $callback;

    public ThirdRequestErrorHandler(VideoParser.UrlCallback callback) {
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
