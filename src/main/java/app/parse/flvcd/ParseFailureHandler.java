/*
 * Error consumer for an http parse request whose caller uses a ParseCallback rather than a
 * UrlCallback. It logs an error naming the source url and passes that same url to onFailure, so
 * the caller can tell which source failed. The throwable itself is neither logged nor rethrown.
 */
package app.parse.flvcd;

import com.orhanobut.logger.Logger;
import app.parse.ParseCallback;
import io.reactivex.functions.Consumer;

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
        // Only the callback is checked; a null sourceUrl is allowed and shows up as "null" in the
        // logged message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        String message = "parse -> " + sourceUrl + "源-> http解析失败...";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "obj");
        Logger.e(message.toString());
        callback.onFailure(sourceUrl);
    }
}
