/*
 * Per-tick handler for the two on-screen countdowns of BaseSplashAd, chosen by kind: 0 comes from
 * startCountdown and any other value, 1 in practice, from startSkipCountdown. Each tick looks up
 * the tvTime view in adRoot and writes the seconds left as timeoutSeconds minus the tick. Once the
 * tick reaches timeoutSeconds, it calls onAdClosed and cancelTimers. A missing tvTime ends the ad
 * with error 0 instead.
 */
package pb;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.util.Arrays;

import com.findtv.xmys.R;

import ad.callback.AdCallback;

import io.reactivex.disposables.Disposable;

public final class CountdownObserver implements Consumer {
    public final int kind;
    public final ViewGroup adRoot;
    public final BaseSplashAd owner;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    ViewGroup adRoot = this.adRoot;
                    BaseSplashAd splash = owner;
                    Long tick = (Long) value;
                    Intrinsics.checkNotNullParameter(adRoot, "$adRoot");
                    Intrinsics.checkNotNullParameter(splash, "this$0");
                    // The view is looked up again on every tick, so if it is removed from adRoot
                    // mid-countdown the ad ends with error 0 on the next tick.
                    TextView tv = (TextView) adRoot.findViewById(R.id.tvTime);
                    if (tv == null) {
                        AdCallback callback = splash.listener;
                        if (callback != null) {
                            callback.onAdError(0);
                        }
                        splash.cancelTimers();
                        return;
                    }

                    tv.setVisibility(View.VISIBLE);
                    // Clears any click listener, so the label cannot skip before the threshold
                    // below.
                    tv.setOnClickListener(null);
                    final Object[] args = new Object[1];
                    long total = splash.timeoutSeconds;
                    Intrinsics.checkNotNullExpressionValue(tick, "it");
                    // Example with timeoutSeconds 4: ticks 0, 1 and 2 show 4, 3 and 2 seconds
                    // left.
                    args[0] = total - tick;
                    String text = String.format("还剩(%d秒)跳过广告", Arrays.copyOf(args, 1));
                    Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
                    tv.setText(text);
                    // The skip button becomes clickable one second before the countdown ends
                    if (tick >= splash.timeoutSeconds - 1L) {
                        // With timeoutSeconds 4 this branch starts at tick 3, replacing the
                        // countdown text with the skip label; at tick 4 the nested check closes
                        // the ad.
                        tv.setOnClickListener(new SkipClickListener(splash, 0));
                        tv.setText("跳过广告");
                        if (tick >= splash.timeoutSeconds) {
                            AdCallback callback = splash.listener;
                            if (callback != null) {
                                callback.onAdClosed();
                            }

                            Disposable uiTimer = splash.uiTimer;
                            if (uiTimer != null) {
                                uiTimer.dispose();
                            }

                            splash.cancelTimers();
                        }

                        return;
                    }
                    return;
                }
            default:
                {
                    ViewGroup adRoot = this.adRoot;
                    BaseSplashAd splash = owner;
                    Long tick = (Long) value;
                    Intrinsics.checkNotNullParameter(adRoot, "$adRoot");
                    Intrinsics.checkNotNullParameter(splash, "this$0");
                    TextView tv = (TextView) adRoot.findViewById(R.id.tvTime);
                    // Same missing-view handling as kind 0.
                    if (tv == null) {
                        AdCallback callback = splash.listener;
                        if (callback != null) {
                            callback.onAdError(0);
                        }

                        splash.cancelTimers();
                    } else {
                        tv.setVisibility(View.VISIBLE);
                        final Object[] args = new Object[1];
                        long total = splash.timeoutSeconds;
                        Intrinsics.checkNotNullExpressionValue(tick, "it");
                        args[0] = total - tick;
                        String text = String.format("关闭(%d秒)", Arrays.copyOf(args, 1));
                        Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
                        tv.setText(text);
                        // There is no early threshold here: with timeoutSeconds 4 the label counts
                        // 4 down to 1, and at tick 4 it shows 0 and closes the ad.
                        if (tick >= splash.timeoutSeconds) {
                            AdCallback callback = splash.listener;
                            if (callback != null) {
                                callback.onAdClosed();
                            }

                            splash.cancelTimers();
                        }

                        // Attached on every tick, even the closing one, so the close label can end
                        // the ad from the first second.
                        tv.setOnClickListener(new SkipClickListener(splash, 1));
                    }
                    return;
                }
        }
    }

    public CountdownObserver(ViewGroup adRoot, BaseSplashAd owner, int kind) {
        this.kind = kind;
        this.adRoot = adRoot;
        this.owner = owner;
    }
}
