/*
 * Consumer of Long that ignores every value, shared through INSTANCE.
 */
package app.analytics;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer<Long> {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Long it) {
    }

}
