// Stand-in: the datatransport runtime's SQLiteEventStore (its Function interface) under the renamed
// name app.video.parse.EventStore; that runtime is not in the build, so this is a plain interface.
package app.video.parse;

public final class EventStore {
    private EventStore() {
    }

    public interface Function {
        /**
         * Unlike the runtime's generic Function<T, U>, this takes and returns Object, so the
         * result must be cast.
         */
        Object apply(Object input);
    }
}
