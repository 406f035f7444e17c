/*
 * Icon slot singleton that uses the inherited request flow unchanged.
 */
package ad.slot;

public final class IconAdSlot extends BaseAdLoader {

    public static final IconAdSlot INSTANCE = new IconAdSlot();

    public IconAdSlot() {
        super(1100000012L);

    }

}
