/*
 * Ad slot with a fixed id; its shared INSTANCE relies entirely on AdSlotBase behaviour.
 */
package ads.slot;

public final class AdSlot1100000007 extends AdSlotBase {
    public static final AdSlot1100000007 INSTANCE = new AdSlot1100000007();

    public AdSlot1100000007() {
        super(1100000007L);
    }
}
