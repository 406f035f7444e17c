/*
 * Ad slot with a fixed id; its shared INSTANCE relies entirely on AdSlotBase behaviour.
 */
package ads.slot;

public final class AdSlot1100000004 extends AdSlotBase {
    public static final AdSlot1100000004 INSTANCE = new AdSlot1100000004();

    public AdSlot1100000004() {
        super(1100000004L);
    }
}
