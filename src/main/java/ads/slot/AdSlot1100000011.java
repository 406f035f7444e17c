/*
 * Ad slot with a fixed id; INSTANCE is built in a static block, which works the same as a field
 * initializer.
 */
package ads.slot;

public final class AdSlot1100000011 extends AdSlotBase {
    public static final AdSlot1100000011 INSTANCE;
    static {
        AdSlot1100000011 instance;
        instance = new AdSlot1100000011();
        INSTANCE = instance;
    }
    public AdSlot1100000011() {
        super(1100000011L);
    }
}
