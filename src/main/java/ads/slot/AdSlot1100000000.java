/*
 * Ad slot with a fixed id; its shared INSTANCE uses the AdSlotBase request flow unchanged.
 */
package ads.slot;

public final class AdSlot1100000000 extends AdSlotBase {
    public static final AdSlot1100000000 INSTANCE = new AdSlot1100000000();

    public AdSlot1100000000() {
        super(1100000000L);
    }
}
