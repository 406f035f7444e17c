/*
 * Per-value consumer for startSkipCountdown. It writes into tvTime the seconds left until the ad
 * can be skipped, and keeps the text unclickable until one second before the end. From then on it
 * offers a skip click, and it closes the ad by itself once the value reaches durationSeconds.
 */
package app.ads.ui;

import io.reactivex.functions.Consumer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.findtv.xmys.R;

import ad.callback.AdCallback;

import j.a.y.b;


import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class SkipCountdownTickHandler implements Consumer {
    public final ViewGroup adRoot;
    public final AdController controller;

    @Override
    public final void accept(Object it) {
        ViewGroup viewGroup = this.adRoot;
        AdController controller = this.controller;
        Long settled = (Long) it;
        Intrinsics.checkNotNullParameter(viewGroup, "$adRoot");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        TextView tv = (TextView) viewGroup.findViewById(R.id.tvTime);
        // A missing tvTime ends the ad with onAdRewarded(0) and cancels all timers.
        if (tv == null) {
            AdCallback adCallback = controller.callback;
            if (adCallback != null) {
                adCallback.onAdRewarded(0);
            }
            controller.cancelTimers();
            return;
        }
        tv.setVisibility(View.VISIBLE);
        // Cleared on every value so that an early tap does nothing.
        tv.setOnClickListener(null);

        Object[] args = new Object[1];
        long duration = controller.durationSeconds;
        Intrinsics.checkNotNullExpressionValue(settled, "it");
        // For example, duration 4 and value 1 shows 还剩(3秒)跳过广告.
        args[0] = Long.valueOf(duration - settled);
        String text = String.format("还剩(%d秒)跳过广告", Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
        tv.setText(text);

        // With duration 4, value 3 swaps the text to 跳过广告 and attaches SkipAdClickListener, and
        // value 4 closes the ad. With duration 1 the threshold is 0, so the ad is skippable from
        // value 0.
        if (settled >= controller.durationSeconds - 1L) {
            tv.setOnClickListener(new SkipAdClickListener(controller));
            tv.setText("跳过广告");
            if (settled >= controller.durationSeconds) {
                AdCallback adCallback2 = controller.callback;
                if (adCallback2 != null) {
                    adCallback2.onAdClosed();
                }
                // The countdown is disposed directly before cancelTimers, the same order the click
                // path uses.
                b disposable = controller.countdownDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                controller.cancelTimers();
            }
        }
    }

    public SkipCountdownTickHandler(ViewGroup adRoot, AdController controller) {
        this.adRoot = adRoot;
        this.controller = controller;
    }
}
