/*
 * Reacts to ad events for the reopen flow by writing shared static state in ReOpenAdTools and
 * resetting an ad slot. The slot to reset depends on the config id: the icon slot for one id, the
 * native slot otherwise, including when no config is set.
 */
package com.obleza.adutils.utils;

import android.util.Log;

import ad.callback.AdCallback;
import ad.slot.BaseAdLoader;
import ad.slot.IconAdSlot;
import ad.slot.NativeAdSlot;

import java.util.Date;

public final class AdLoadCallback extends AdCallback {
    @Override
    public void onAdRewarded(int i) {
        Log.d("wbAd", "reopen...onAdLoadFailed -> " + i);
        // A null adConfig falls through to the native slot reset.
        if (ReOpenAdTools.adConfig != null && (ReOpenAdTools.adConfig.id == 1100000000L)) {
            BaseAdLoader.resetWithDefaults(IconAdSlot.INSTANCE, false, 1, null);
        } else {
            BaseAdLoader.resetWithDefaults(NativeAdSlot.INSTANCE, false, 1, null);
        }
        ReOpenAdTools.adLoaded = true;
    }

    @Override
    public void onAdClosed() {
        if (ReOpenAdTools.adConfig != null && (ReOpenAdTools.adConfig.id == 1100000000L)) {
            BaseAdLoader.resetWithDefaults(IconAdSlot.INSTANCE, false, 1, null);
        } else {
            BaseAdLoader.resetWithDefaults(NativeAdSlot.INSTANCE, false, 1, null);
        }
    }

    @Override
    public void onAdAvailabilityChanged(Object obj, int... tag) {
        Log.d("wbAd", "reopen...onAdLoaded -> ");
        // Keeps the delivered ad object in ReOpenAdTools next to the adLoaded flag.
        ReOpenAdTools.loadedAd = obj;
        new Date().getTime();
        ReOpenAdTools.adLoaded = true;
    }
}
