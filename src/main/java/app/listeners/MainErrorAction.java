/*
 * Handles a failed home data load on MainActivity. It hides loading, then shows the message with a
 * retry button when no items are listed yet, or fails load-more while keeping the items already
 * shown.
 */
package app.listeners;

import kotlin.jvm.internal.Lambda;
import com.findtv.xmys.R;
import com.video.MainActivity;

import kotlin.jvm.functions.Function1;
import app.ui.listener.SwitchClickListener;
import kotlin.Unit;

public final class MainErrorAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainErrorAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p0) {
        String message = (String) p0;
        // Nothing happens when the activity is finishing or destroyed.
        if (!activity.isFinishingOrDestroyed()) {
            activity.getBinding().loadingView.hideAll();
            if (activity.getTabAdapter().getData().isEmpty()) {
                // The retry button runs a SwitchClickListener bound to the activity.
                activity.getBinding().loadingView.showErrorWithRetry(message, activity.getString(R.string.btn_retry), new SwitchClickListener(activity));
            } else {
                activity.getTabAdapter().getLoadMoreModule().loadMoreFail();
            }
        }
        return Unit.INSTANCE;
    }
}
