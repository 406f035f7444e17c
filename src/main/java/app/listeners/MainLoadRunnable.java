/*
 * Deferred home-screen load: if the activity is still alive, a forced refresh goes through
 * loadHomeData; otherwise the view model launches an HttpNavCoroutine that reports to a
 * MainHomeCallback.
 */
package app.listeners;

import app.viewmodel.HttpNavCoroutine;
import app.viewmodel.MainViewModel;
import com.video.MainActivity;

public final class MainLoadRunnable implements Runnable {
    public final MainActivity self;
    public final boolean forceRefresh;

    public MainLoadRunnable(MainActivity self, boolean forceRefresh) {
        this.self = self;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        // The check runs when the task executes, because the activity may have closed after the
        // task was posted.
        if (self.isFinishingOrDestroyed()) return;
        if (forceRefresh) {
            self.loadHomeData();
        } else {
            MainViewModel viewModel = self.getViewModel();
            viewModel.launch(new HttpNavCoroutine(viewModel, null), new MainHomeCallback(self));
        }
    }
}
