/*
 * Error handler for an RxJava subscription. It prints the throwable's stack trace when one is
 * given, then reports failure through the wrapped UrlCallback. FirstParseConsumer uses it for the
 * 乐视网 request.
 */
package app.parse.flvcd;

import io.reactivex.functions.Consumer;

// 回调错误的消费者
public final class CallbackErrorConsumer implements Consumer<Throwable> {
    public final VideoParser.UrlCallback $callback;

    public CallbackErrorConsumer(VideoParser.UrlCallback urlCallback) {
        $callback = urlCallback;
    }

    @Override
    public final void accept(Throwable it) {
        if (it != null) {
            it.printStackTrace();
        }
        $callback.onFailure();
    }
}
