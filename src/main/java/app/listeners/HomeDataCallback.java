/*
 * Receives the home model for MainActivity. On error it hides loading and shows a retry state with
 * the message. On success it fills the header categories from the genres and then requests the
 * rest of the home data.
 */
package app.listeners;

import com.video.MainActivity;
import com.video.common.db.entity.HomeModel;

import app.net.MessageCallback;

public final class HomeDataCallback implements MessageCallback<HomeModel> {
    public final MainActivity activity;

    public HomeDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        if (activity.isFinishingOrDestroyed()) return;
        activity.getBinding().loadingView.hideAll();
        MainActivity.showRetry(activity, false, msg);
    }

    @Override
    public void onSuccess(HomeModel obj) {
        HomeModel model = (HomeModel) obj;
        if (activity.isFinishingOrDestroyed()) return;
        // With no header, the categories are skipped but requestHomeData still runs, so the
        // follow-up load does not depend on the header.
        if (activity.headerView != null) {
            activity.headerView.showCategories(model.getGenres());
        }
        MainActivity.requestHomeData(activity);
    }
}
