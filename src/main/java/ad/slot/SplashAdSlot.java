/*
 * Splash slot singleton that uses the inherited request flow unchanged.
 */
package ad.slot;

public final class SplashAdSlot extends BaseAdLoader {

    public static final SplashAdSlot INSTANCE = new SplashAdSlot();

    public SplashAdSlot() {
        super(1100000000L);
    }

}
