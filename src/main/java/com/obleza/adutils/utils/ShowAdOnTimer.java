/*
 * One-argument Kotlin function that asks the native slot's controller to close its ad for the
 * captured activity if unusable; the numeric argument is read but ignored.
 */
package com.obleza.adutils.utils;

import android.app.Activity;

import ad.slot.BaseAdLoader;
import ad.slot.NativeAdSlot;
import app.ads.ui.AdController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowAdOnTimer extends Lambda implements Function1 {
    public final Activity $activity;

    public ShowAdOnTimer(Activity activity) {
        super(1);
        this.$activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        ((Number) p1).longValue();
        BaseAdLoader loader = NativeAdSlot.INSTANCE;
        Activity activity = this.$activity;
        AdController controller = loader.adLoader;
        // With no controller there is nothing to close, so the call is skipped.
        if (controller != null) {
            controller.closeIfUnusable(activity);
        }
        return Unit.INSTANCE;
    }
}
