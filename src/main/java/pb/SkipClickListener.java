/*
 * Click handler for the countdown label. Either kind reports onAdClosed to the current listener,
 * disposes uiTimer and runs cancelTimers, which ends the ad at once. Kind 0 is attached by the
 * skip countdown only near its end; the other kind is attached by the close countdown on every
 * tick.
 */
package pb;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import io.reactivex.disposables.Disposable;

import ad.callback.AdCallback;

public final class SkipClickListener implements View.OnClickListener {
    /**
     * Both branches run the same steps; the value only records which countdown attached the
     * listener.
     */
    public final int kind;
    public final BaseSplashAd owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    BaseSplashAd splash = owner;
                    Intrinsics.checkNotNullParameter(splash, "this$0");
                    // listener may already be null after a load timeout; then the click only stops
                    // the timers.
                    AdCallback callback = splash.listener;
                    if (callback != null) {
                        callback.onAdClosed();
                    }

                    Disposable uiTimer = splash.uiTimer;
                    if (uiTimer != null) {
                        uiTimer.dispose();
                    }

                    splash.cancelTimers();
                    return;
                }
            default:
                {
                    BaseSplashAd splash = owner;
                    Intrinsics.checkNotNullParameter(splash, "this$0");
                    AdCallback callback = splash.listener;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                    Disposable uiTimer = splash.uiTimer;
                    if (uiTimer != null) {
                        uiTimer.dispose();
                    }
                    splash.cancelTimers();
                    return;
                }
        }
    }

    public SkipClickListener(BaseSplashAd owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
