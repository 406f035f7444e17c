package app.parse.flvcd;

import io.reactivex.functions.Consumer;
import l.o.c.Intrinsics;

/**
 * Error consumer that ignores the throwable entirely and reports onFailure.
 */
public final class ThirdFailureHandler implements Consumer {
    public final VideoParser.UrlCallback $callback;

    public ThirdFailureHandler(VideoParser.UrlCallback callback) {
        this.$callback = callback;
    }

    @Override
    public final void accept(Object object) {
        VideoParser.UrlCallback callback = this.$callback;
        Throwable error = (Throwable) object;
        Intrinsics.e(callback, "$callback");
        callback.onFailure();
    }
}
