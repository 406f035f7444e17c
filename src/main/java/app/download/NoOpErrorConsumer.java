package app.download;

/**
 * Ignores every error it receives; nothing is logged or rethrown.
 */
public final class NoOpErrorConsumer implements j.a.z.f_2 {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override // j.a.z.f_2
    public final void a(Object th) {
        // 错误不做处理
        Object companion = DownloadManager.Companion;
    }
}
