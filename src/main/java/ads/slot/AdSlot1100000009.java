/*
 * Ad slot with a fixed id; its shared INSTANCE relies entirely on AdSlotBase behaviour.
 */
package ads.slot;

public final class AdSlot1100000009 extends AdSlotBase {
    public static final AdSlot1100000009 INSTANCE = new AdSlot1100000009();

    public AdSlot1100000009() {
        super(1100000009L);
    }
}
