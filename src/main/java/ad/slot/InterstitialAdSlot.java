/*
 * Interstitial slot singleton that uses the inherited request flow unchanged.
 */
package ad.slot;

public final class InterstitialAdSlot extends BaseAdLoader {

    public static final InterstitialAdSlot INSTANCE = new InterstitialAdSlot();

    public InterstitialAdSlot() {
        super(1100000006L);
    }
}
