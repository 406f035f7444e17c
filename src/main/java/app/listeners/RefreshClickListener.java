/*
 * On click, the main screen's loading view shows its loading state at once, and after 1000 ms it
 * runs a ReloadRunnable that carries the animate flag.
 */
package app.listeners;

import android.view.View;

import com.video.MainActivity;

import b4.ReloadRunnable;

public final class RefreshClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean animate;

    public RefreshClickListener(MainActivity activity, boolean animate) {
        this.activity = activity;
        this.animate = animate;
    }

    @Override
    public final void onClick(View ignoredView) {
        activity.getBinding().loadingView.showLoading();
        // Each click posts its own runnable, so two quick clicks schedule two reloads.
        activity.getBinding().loadingView.postDelayed(new ReloadRunnable(activity, animate), 1000L);
    }
}
