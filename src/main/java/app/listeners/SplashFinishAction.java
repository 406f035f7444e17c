/*
 * A zero-argument callback that ends the splash screen on the held activity and returns Unit, so
 * Kotlin code can call it as a plain function.
 */
package app.listeners;

import com.video.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFinishAction extends Lambda implements Function0 {

	public final SplashActivity activity;

	public SplashFinishAction(SplashActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		this.activity.finishSplash();
		return Unit.INSTANCE;
	}

}
