// Stand-in: the datatransport runtime's TransportContext (builder, name, priority, extras) under the
// renamed name o3.EventContext; that runtime is not in the build, so this is a plain value class.
package o3;

public abstract class EventContext {
    public static Builder builder() {
        return new EventContextImpl.Builder();
    }

    /**
     * Unlike TransportContext's builder, declares no build().
     */
    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract Builder setPriority(int priority);
    }
}
