/*
 * Preloading slot singleton whose requestAd switches on both cacheEnabled and delayEnabled before
 * delegating, so each closed ad triggers a fresh, interval-spaced load of the first configured ad.
 */
package ad.slot;

import android.app.Activity;

import ad.callback.AdCallback;

public final class PreloadAdSlot extends BaseAdLoader {


    public static final PreloadAdSlot INSTANCE = new PreloadAdSlot();

    public PreloadAdSlot() {
        super(1100000001L);
    }

    @Override
    public void requestAd(Activity activity, AdCallback callback) {
        cacheEnabled = true;
        delayEnabled = true;
        super.requestAd(activity, callback);
    }
}
