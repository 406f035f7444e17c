package ad.slot;

import android.view.View;
import android.view.ViewGroup;

/**
 * Singleton loader for slot 1100000008; the id keys config lookup and reporting.
 */
public final class BannerAdSlot extends BaseAdLoader {

    public static final BannerAdSlot INSTANCE = new BannerAdSlot();

    public BannerAdSlot() {
        super(1100000008L);
    }

    /**
     * Empties the container and hides it. It stops controller timers but keeps
     * the loaded ad.
     */
    public final void clearContainer(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
        if (adLoader != null) {
            adLoader.cancelTimers();
        }
    }

    public final boolean hasAd() {
        return adLoader != null && adLoader.loaded;
    }
}
