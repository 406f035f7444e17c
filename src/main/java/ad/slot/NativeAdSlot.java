/*
 * Native slot singleton that uses the inherited request flow unchanged.
 */
package ad.slot;

public final class NativeAdSlot extends BaseAdLoader {

    public static final NativeAdSlot INSTANCE = new NativeAdSlot();

    public NativeAdSlot() {
        super(1100000009L);
    }

}
