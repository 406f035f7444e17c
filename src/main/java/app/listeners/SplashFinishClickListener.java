/*
 * Click handler that closes the splash screen's common dialog and then finishes the splash
 * activity.
 */
package app.listeners;

import android.view.View;

import com.video.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashFinishClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashFinishClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The dialog is dismissed before finish, so it is not left showing on an activity that is
        // closing.
        splashActivity.dismissCommonDialog();
        splashActivity.finish();
    }
}
