/*
 * Feed slot singleton that uses the inherited request flow unchanged.
 */
package ad.slot;

public final class FeedAdSlot extends BaseAdLoader {

    public static final FeedAdSlot INSTANCE = new FeedAdSlot();

    public FeedAdSlot() {
        super(1100000011L);
    }

}
