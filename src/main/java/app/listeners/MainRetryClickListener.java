/*
 * Retry click handler for the main screen. It shows the loading view at once and posts a
 * MainLoadRunnable on that view to run one second later.
 */
package app.listeners;

import android.view.View;

import com.video.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainRetryClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean enabled;

    public MainRetryClickListener(MainActivity mainActivity, boolean z) {
        this.activity = mainActivity;
        this.enabled = z;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        boolean z = this.enabled;
        int i = MainActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.getBinding().loadingView.showLoading();
        // The delay is a fixed 1000 ms, and the boolean given to the constructor is forwarded
        // unchanged to the runnable.
        mainActivity.getBinding().loadingView.postDelayed(new MainLoadRunnable(mainActivity, z), 1000L);
    }
}
