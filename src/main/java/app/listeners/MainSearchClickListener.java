/*
 * Search-bar click handler: it clears the bar through copyClear, then posts a MainUpdateCheckTask
 * on the bar's view to run 500 ms later.
 */
package app.listeners;

import android.view.View;

import com.video.MainActivity;

public final class MainSearchClickListener implements View.OnClickListener {
    public final MainActivity self;

    public MainSearchClickListener(MainActivity self) {
        this.self = self;
    }

    @Override
    public final void onClick(View v) {
        self.getBinding().searchBar.copyClear();
        self.getBinding().searchBar.postDelayed(new MainUpdateCheckTask(self), 500L);
    }
}
