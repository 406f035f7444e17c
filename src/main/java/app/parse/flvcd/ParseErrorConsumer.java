/*
 * Error handler for the first parse request. It ignores the throwable without printing it and
 * reports failure under the source's name through ParseCallback. It also receives any exception
 * thrown by FirstParseConsumer.accept, such as malformed JSON.
 */
package app.parse.flvcd;

import app.parse.ParseCallback;

import com.video.common.db.entity.SourceUrlModel;

import io.reactivex.functions.Consumer;

// 解析错误的消费者
public final class ParseErrorConsumer implements Consumer<Throwable> {
    public final ParseCallback $callback;

    public final SourceUrlModel.Source $source;

    public ParseErrorConsumer(ParseCallback parseCallback, SourceUrlModel.Source source) {
        $callback = parseCallback;
        $source = source;
    }

    @Override
    public final void accept(Throwable it) {
        $callback.onFailure($source.getSourceName());
    }
}
