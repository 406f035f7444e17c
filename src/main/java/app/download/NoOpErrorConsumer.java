/*
 * Accepts any object and does nothing with it. The single shared INSTANCE can be passed wherever a
 * Consumer is required, for example to discard errors.
 */
package app.download;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override // Consumer
    public final void accept(Object th) {
        // 错误不做处理
        Object companion = DownloadManager.Companion;
    }
}
