/*
 * Checks on a splash-screen ad as it loads. It is invoked with a Number that is compared against
 * timeoutMillis. Once that value reaches timeoutMillis minus one, or ReOpenAdTools.adLoaded is
 * true, it calls openNextScreen. Otherwise it only logs the flag. It always returns Unit.
 */
package app.listeners;

import android.util.Log;

import com.video.SplashActivity;
import com.obleza.adutils.utils.ReOpenAdTools;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashAdTimeoutCallback extends Lambda implements Function1 {
    public final long timeoutMillis;
    public final SplashActivity activity;

    public SplashAdTimeoutCallback(long timeoutMillis, SplashActivity activity) {
        super(1);
        this.timeoutMillis = timeoutMillis;
        this.activity = activity;
    }

    @Override
	public Object invoke(Object obj) {
		// Example: with timeoutMillis 5000, a value of 4999 already counts as timed out. A
		// non-Number argument throws ClassCastException.
		if (((Number)obj).longValue() >= this.timeoutMillis - 1L) {
			Log.d("wbAd", "admob开屏加载时间太长，第一次不会展示了");
			this.activity.openNextScreen();
		} else {
			Log.d("wbAd", Intrinsics.stringPlus("admob 查询加载状态 -> ", Boolean.valueOf(ReOpenAdTools.adLoaded)));
			if (ReOpenAdTools.adLoaded) {
				Log.d("wbAd", "admob开屏加载完成");
				this.activity.openNextScreen();
			}
		}
		return Unit.INSTANCE;
	}
}
