/*
 * One-argument function called with an error message for the main list. Unless the activity is
 * finishing or destroyed, it hides the loading view and then chooses one of two outcomes. With
 * nothing loaded yet, it shows a full-screen error with a retry button. With items already listed,
 * it marks the current load-more attempt as failed.
 */
package app.listeners;

import com.findtv.xmys.R;
import com.video.MainActivity;
import com.video.base.LoadingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainErrorHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainErrorHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        if (!this.activity.isFinishingOrDestroyed()) {
            this.activity.getBinding().loadingView.hideAll();
            // An empty adapter means the first page failed, so the error replaces the list and
            // retry restarts the search. Otherwise the existing rows stay and only the footer
            // reports the failure.
            if (this.activity.getAdapter().getData().isEmpty()) {
                LoadingView loadingView = this.activity.getBinding().loadingView;
                String string = this.activity.getString(R.string.btn_retry);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.btn_retry)");
                loadingView.showError(str, string, new MainSearchClickListener(this.activity));
            } else {
                this.activity.getAdapter().getLoadMoreModule().loadMoreFail();
            }
        }
        // Unit is returned to satisfy the Function1 contract.
        return Unit.INSTANCE;
    }
}
