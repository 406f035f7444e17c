/*
 * Feeds a list of downloads from an RxJava stream into the given activity's adapter, or shows an
 * error in its loading view when the list is null or empty.
 */
package app.listeners;

import com.video.DownloadRunningActivity;
import com.video.common.db.entity.DownloadEntity;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadListConsumer implements Consumer<ArrayList<DownloadEntity>> {
    public final DownloadRunningActivity activity;

    public DownloadListConsumer(DownloadRunningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ArrayList<DownloadEntity> arrayList) {
        DownloadRunningActivity activity = this.activity;
        ArrayList arrayList2 = arrayList;
        int i = DownloadRunningActivity.DEFAULT_INDEX;
        // Throws if the stored activity is null, before any UI call is made.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Skips all UI updates once the activity is finishing or destroyed.
        if (!activity.isFinishingOrDestroyed()) {
            if (arrayList2 == null || arrayList2.isEmpty()) {
                // Hides the loading view's other states first so that only the error shows.
                activity.getBinding().loadingView.hideAll();
                activity.getBinding().loadingView.showError("尚未有下载内容！");
                return;
            }
            activity.getAdapter().setList(arrayList2);
            activity.getBinding().loadingView.hideAll();
        }
    }
}
