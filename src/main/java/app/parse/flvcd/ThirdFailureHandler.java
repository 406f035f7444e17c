/*
 * Error consumer for the form post made in ThirdParseHandler. It drops the throwable without
 * printing it and only reports onFailure on the stored UrlCallback.
 */
package app.parse.flvcd;

import io.reactivex.functions.Consumer;

public final class ThirdFailureHandler implements Consumer {
    public final VideoParser.UrlCallback $callback;

    public ThirdFailureHandler(VideoParser.UrlCallback callback) {
        this.$callback = callback;
    }

    @Override
    public final void accept(Object object) {
        VideoParser.UrlCallback callback = this.$callback;
        Throwable error = (Throwable) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.onFailure();
    }
}
