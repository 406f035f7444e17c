// Stand-in: the datatransport runtime's AutoValue_TransportContext under the renamed name
// o3.EventContextImpl; a plain value class.
package o3;

public final class EventContextImpl extends EventContext {
    public final String name;
    public final int priority;
    public final byte[] extras;

    EventContextImpl(String name, int priority, byte[] extras) {
        this.name = name;
        this.priority = priority;
        this.extras = extras;
    }

    public static final class Builder extends EventContext.Builder {
        public String name;
        public int priority;
        public byte[] extras;

        @Override
        public EventContext.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public EventContext.Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Unlike AutoValue's build(), nothing checks unset fields: name stays null and priority 0.
         */
        public EventContextImpl build() {
            return new EventContextImpl(name, priority, extras);
        }
    }
}
