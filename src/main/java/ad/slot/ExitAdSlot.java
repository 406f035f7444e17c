/*
 * Exit slot singleton that uses the inherited request flow unchanged.
 */
package ad.slot;

public final class ExitAdSlot extends BaseAdLoader {

    public static final ExitAdSlot INSTANCE = new ExitAdSlot();

    public ExitAdSlot() {
        super(1100000005L);
    }

}
