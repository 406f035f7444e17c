/*
 * An RxJava error handler that turns any failure into the parse callback's failure for a fixed
 * source.
 */
package errors;

import app.analysis.ParseCallback;
import io.reactivex.functions.Consumer;

/**
 * A failed parse request fails its source; the throwable itself is dropped.
 */
public final class ParseErrorConsumer implements Consumer<Throwable> {
    public final String sourceName;
    public final ParseCallback callback;

    public ParseErrorConsumer(String sourceName, ParseCallback callback) {
        this.sourceName = sourceName;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable it) {
        // The same sourceName is reported for every error, whatever the throwable.
        callback.onFailure(sourceName);
    }
}
