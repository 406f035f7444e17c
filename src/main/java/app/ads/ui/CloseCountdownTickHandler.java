/*
 * Per-value consumer for startCloseCountdown. It writes the seconds left into the tvTime view
 * inside adRoot and closes the ad once the value reaches durationSeconds. The text carries a
 * SkipClickListener on every value, so the user can close the ad at any point.
 */
package app.ads.ui;

import io.reactivex.functions.Consumer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.findtv.xmys.R;

import ad.callback.AdCallback;


import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CloseCountdownTickHandler implements Consumer {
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
        // Without tvTime there is nothing to show, so the ad is ended with onAdRewarded(0) and all
        // timers are cancelled.
        if (tv == null) {
            AdCallback adCallback = controller.callback;
            if (adCallback != null) {
                adCallback.onAdRewarded(0);
            }
            controller.cancelTimers();
            return;
        }
        tv.setVisibility(View.VISIBLE);

        Object[] args = new Object[1];
        long duration = controller.durationSeconds;
        Intrinsics.checkNotNullExpressionValue(settled, "it");
        // Remaining seconds are durationSeconds minus the value; for example, duration 4 and value
        // 1 displays 关闭(3秒).
        args[0] = Long.valueOf(duration - settled);
        String text = String.format("关闭(%d秒)", Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
        tv.setText(text);
        // With duration 4, value 4 gives the callback onAdClosed and cancelTimers disposes the
        // countdown; the click listener below is still attached on that value.
        if (settled >= controller.durationSeconds) {
            AdCallback adCallback2 = controller.callback;
            if (adCallback2 != null) {
                adCallback2.onAdClosed();
            }
            controller.cancelTimers();
        }
        // Set again on every value, each time replacing the previous listener.
        tv.setOnClickListener(new SkipClickListener(controller));
    }

    public CloseCountdownTickHandler(ViewGroup adRoot, AdController controller) {
        this.adRoot = adRoot;
        this.controller = controller;
    }
}
