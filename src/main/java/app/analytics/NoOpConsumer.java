package app.analytics;

public final class NoOpConsumer implements j.a.z.f_2<Long> {

    /**
     * Shared stateless instance; every value it receives is simply discarded.
     */
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void a(Long it) {
    }

}
