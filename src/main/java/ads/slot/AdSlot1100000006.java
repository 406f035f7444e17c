/*
 * Ad slot with a fixed id; its shared INSTANCE relies entirely on AdSlotBase behaviour.
 */
package ads.slot;

public final class AdSlot1100000006 extends AdSlotBase {
    public static final AdSlot1100000006 INSTANCE = new AdSlot1100000006();

    public AdSlot1100000006() {
        super(1100000006L);
    }
}
