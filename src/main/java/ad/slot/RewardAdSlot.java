/*
 * Reward slot singleton that uses the inherited request flow unchanged.
 */
package ad.slot;

public final class RewardAdSlot extends BaseAdLoader {

    public static final RewardAdSlot INSTANCE = new RewardAdSlot();

    public RewardAdSlot() {
        super(1100000007L);
    }

}
