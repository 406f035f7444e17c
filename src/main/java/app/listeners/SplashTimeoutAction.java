/*
 * Kotlin Function1 that, given a numeric tick, calls checkLocationSettings while SplashActivity is
 * still alive, and returns Unit in either case.
 */
package app.listeners;

import com.video.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 计时回调，页面仍在时继续后续检查
 */
public final class SplashTimeoutAction
        extends Lambda
        implements Function1 {
    public final SplashActivity activity;

    public SplashTimeoutAction(SplashActivity activity) {
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        long tick = ((Number) obj).longValue();
        if (!activity.isFinishingOrDestroyed()) {
            activity.checkLocationSettings();
        }
        return Unit.INSTANCE;
    }
}
