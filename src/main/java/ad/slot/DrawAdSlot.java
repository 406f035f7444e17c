/*
 * Draw ad slot singleton whose requestAd switches on delayEnabled so that plan B loads respect the
 * request interval; clearContainer empties and hides a host ViewGroup and stops the controller's
 * timers while keeping the loaded ad.
 */
package ad.slot;

import android.view.View;
import android.app.Activity;
import android.view.ViewGroup;

import ad.callback.AdCallback;

public final class DrawAdSlot extends BaseAdLoader {

    public static final DrawAdSlot INSTANCE = new DrawAdSlot();

    public DrawAdSlot() {
        super(1100000002L);
    }

    @Override
    public void requestAd(Activity activity, AdCallback callback) {
        delayEnabled = true;
        super.requestAd(activity, callback);
    }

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
}
