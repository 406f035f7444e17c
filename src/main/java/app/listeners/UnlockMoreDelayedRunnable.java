/*
 * Deferred task that reloads the unlock-more content when it runs, provided the screen is still
 * alive.
 */
package app.listeners;

import com.video.UnlockMoreActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockMoreDelayedRunnable implements Runnable {
    public final UnlockMoreActivity activity;

    public UnlockMoreDelayedRunnable(UnlockMoreActivity unlockMoreActivity) {
        this.activity = unlockMoreActivity;
    }

    @Override
    public final void run() {
        UnlockMoreActivity unlockMoreActivity = this.activity;
        int i = UnlockMoreActivity.defaultFrom;
        Intrinsics.checkNotNullParameter(unlockMoreActivity, "this$0");
        // The activity may be closing by the time this runs, so loadUnlockMore is called only when
        // the activity is neither finishing nor destroyed.
        if (!unlockMoreActivity.isFinishing() && !unlockMoreActivity.isDestroyed()) {
            unlockMoreActivity.loadUnlockMore();
        }
    }
}
