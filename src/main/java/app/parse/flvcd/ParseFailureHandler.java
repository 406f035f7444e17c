package app.parse.flvcd;

import app.log.AppLogger;
import app.parse.ParseCallback;
import io.reactivex.functions.Consumer;
import l.o.c.Intrinsics;

/**
 * Error consumer for the http parse request. The throwable is neither logged nor passed on; only
 * the source url reaches the log line and onFailure.
 */
public final class ParseFailureHandler implements Consumer {
    public final String $sourceUrl;
    public final ParseCallback $callback;

    public ParseFailureHandler(String sourceUrl, ParseCallback callback) {
        this.$sourceUrl = sourceUrl;
        this.$callback = callback;
    }

    @Override
    public final void accept(Object throwable) {
        String sourceUrl = this.$sourceUrl;
        ParseCallback callback = this.$callback;
        Throwable error = (Throwable) throwable;
        Intrinsics.e(callback, "$callback");
        String message = "parse -> " + sourceUrl + "源-> http解析失败...";
        Intrinsics.e(message, "obj");
        AppLogger.log(6, null, message.toString(), new Object[0]);
        callback.onFailure(sourceUrl);
    }
}
