/*
 * Handles the home-model request for the main screen. On error it hides the loading view and shows
 * a load error with the flag false. On success it fills the header's categories and then starts
 * the list data request.
 */
package app.listeners;

import com.video.MainActivity;
import com.video.common.db.entity.HomeModel;

import app.banner.HomeHeaderView;
import app.network.ApiCallback;
import kotlin.jvm.internal.Intrinsics;

public final class MainHomeCallback implements ApiCallback {
    public final MainActivity activity;

    public MainHomeCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        // A response that arrives after the screen began closing is dropped, so no views of a
        // closing activity are touched.
        if (this.activity.isFinishingOrDestroyed()) {
            return;
        }
        this.activity.getBinding().loadingView.hideAll();
        MainActivity.showLoadError(this.activity, false, str);
    }

    @Override
    public void onSuccess(Object obj) {
        HomeModel homeModel = (HomeModel) obj;
        Intrinsics.checkNotNullParameter(homeModel, "t");
        if (!this.activity.isFinishingOrDestroyed()) {
            HomeHeaderView homeHeaderView = this.activity.headerView;
            // When headerView is null the categories are skipped, but requestData still runs.
            if (homeHeaderView != null) {
                homeHeaderView.showCategories(homeModel.getGenres());
            }
            MainActivity.requestData(this.activity);
        }
    }
}
