/*
 * Click handler for SplashActivity's dialog buttons: type 0 closes the dialog and requests a
 * token, any other type closes it and finishes the activity.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.video.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {

    public final int type;
    public final SplashActivity activity;
    private final void onClick0(View view) {
        SplashActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissCommonDialog();
        // Dismissal comes first so the dialog is gone before the token request starts.
        this$0.requestToken();
    }

    private final void onClick1(View view) {
        SplashActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissCommonDialog();
        this$0.finish();
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 requests a token; every other value finishes the activity.
        switch (type) {
            case 0:
                onClick0( view);
                break;
            default:
                onClick1( view);
        }
    }

    public SplashClickListener(SplashActivity splashActivity, int i) {
        this.type = i;
        this.activity = splashActivity;
    }
}
