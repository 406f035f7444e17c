/*
 * Popup slot singleton that uses the inherited request flow unchanged.
 */
package ad.slot;

public final class PopupAdSlot extends BaseAdLoader {

    public static final PopupAdSlot INSTANCE = new PopupAdSlot();

    public PopupAdSlot() {
        super(1100000003L);
    }

}
