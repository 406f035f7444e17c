/*
 * Handles clicks on UnlockMoreActivity's dialog buttons. Type 0 closes the dialog, shows loading
 * and posts UnlockMoreDelayedRunnable one second later; any other type only closes the dialog.
 */
package app.listeners;

import android.view.View;

import app.base.BaseActivity;
import com.video.UnlockMoreActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockMoreClickListener implements View.OnClickListener {

    public final int type;

    public final UnlockMoreActivity activity;

    public UnlockMoreClickListener(UnlockMoreActivity unlockMoreActivity, int type) {
        this.type = type;
        this.activity = unlockMoreActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UnlockMoreActivity unlockMoreActivity = this.activity;
                int companionState = UnlockMoreActivity.defaultFrom;
                Intrinsics.checkNotNullParameter(unlockMoreActivity, "this$0");
                unlockMoreActivity.dismissCommonDialog();
                unlockMoreActivity.getBinding().loadingView.showLoading();
                // The runnable is posted through the loading view with a 1000 ms delay, so the
                // spinner stays visible until it runs on the main thread.
                unlockMoreActivity.getBinding().loadingView.postDelayed(new UnlockMoreDelayedRunnable(unlockMoreActivity), 1000L);
                break;
            // Every type other than 0 is a plain dismiss.
            default:
                BaseActivity baseActivity = this.activity;
                int companionState2 = UnlockMoreActivity.defaultFrom;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                baseActivity.dismissCommonDialog();
                break;
        }
    }
}
