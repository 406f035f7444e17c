/*
 * Video slot singleton that uses the inherited request flow unchanged.
 */
package ad.slot;

public final class VideoAdSlot extends BaseAdLoader {

    public static final VideoAdSlot INSTANCE = new VideoAdSlot();

    public VideoAdSlot() {
        super(1100000004L);
    }

}
