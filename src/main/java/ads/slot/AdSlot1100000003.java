/*
 * Ad slot with a fixed id; its shared INSTANCE relies entirely on AdSlotBase behaviour.
 */
package ads.slot;

public final class AdSlot1100000003 extends AdSlotBase {
    public static final AdSlot1100000003 INSTANCE = new AdSlot1100000003();

    public AdSlot1100000003() {
        super(1100000003L);
    }
}
