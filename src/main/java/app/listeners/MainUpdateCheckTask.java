/*
 * Runnable that calls MainActivity's static requestData with the held activity, unless that
 * activity is finishing or destroyed, so a late run does nothing.
 */
package app.listeners;

import com.video.MainActivity;

public final class MainUpdateCheckTask
        implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        if (!activity.isFinishingOrDestroyed()) {
            MainActivity.requestData(activity);
        }
    }

    public MainUpdateCheckTask(MainActivity activity) {
        this.activity = activity;
    }
}
