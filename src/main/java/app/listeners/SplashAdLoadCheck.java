/*
 * Polled with an increasing tick count while the splash screen waits for the app-open ad. It calls
 * openNextScreen once ReOpenAdTools.adLoaded is true or the tick budget runs out.
 */
package app.listeners;

import android.util.Log;

import com.video.SplashActivity;
import com.obleza.adutils.utils.ReOpenAdTools;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashAdLoadCheck extends Lambda implements Function1 {

    /**
     * Tick budget: the last tick that checks the ad is maxTicks - 2, so with maxTicks 5 the screen
     * leaves on tick 4 at the latest.
     */
    public final long maxTicks;

    public final SplashActivity activity;

    public SplashAdLoadCheck(long maxTicks, SplashActivity splashActivity) {
        super(1);
        this.maxTicks = maxTicks;
        this.activity = splashActivity;
    }

    // Runs on every tick while waiting: leaves the splash once the app-open ad is loaded or the wait ran out.
    @Override
    public Object invoke(Object tick) {
        // Reaching the final tick moves on without checking the ad again.
        if (((Number) tick).longValue() >= this.maxTicks - 1) {
            Log.d("wbAd", "admob开屏加载时间太长，第一次不会展示了");
            SplashActivity splashActivity = this.activity;
            int companionState = SplashActivity.ZERO;
            splashActivity.openNextScreen();
        } else {
            Objects.requireNonNull(ReOpenAdTools.instance);
            Log.d("wbAd", "admob 查询加载状态 -> " + ReOpenAdTools.adLoaded);
            if (ReOpenAdTools.adLoaded) {
                Log.d("wbAd", "admob开屏加载完成");
                SplashActivity splashActivity2 = this.activity;
                int companionState2 = SplashActivity.ZERO;
                splashActivity2.openNextScreen();
            }
        }
        // Returns Unit, as Function1 requires; the result carries no information.
        return Unit.INSTANCE;
    }
}
