/*
 * Click handler that closes the splash screen's confirm dialog and calls retry with the flag fixed
 * when the listener was created.
 */
package app.listeners;

import android.view.View;

import com.video.SplashActivity;

public final class SplashRetryListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final boolean enabled;

    public SplashRetryListener(SplashActivity splashActivity, boolean enabled) {
        this.activity = splashActivity;
        this.enabled = enabled;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity activity = this.activity;
        boolean enabled = this.enabled;
        // The dialog is dismissed before retry, so a new attempt starts with it already gone.
        activity.dismissConfirmDialog();
        activity.retry(enabled);
    }
}
