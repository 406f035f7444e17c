/*
 * Wraps a MessageCallback for UnlockMoreModel results and forwards each success or error to it
 * only while the view model is not destroyed. Results that arrive after destruction are dropped
 * without notice.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import app.net.MessageCallback;
import com.video.common.db.entity.UnlockMoreModel;

public final class UnlockMoreCallbackGuard implements MessageCallback<UnlockMoreModel> {
    public final UnlockMoreViewModel viewModel;
    public final MessageCallback<UnlockMoreModel> callback;

    public UnlockMoreCallbackGuard(UnlockMoreViewModel unlockMoreViewModel, MessageCallback<UnlockMoreModel> messageCallback) {
        this.viewModel = unlockMoreViewModel;
        this.callback = messageCallback;
    }

    @Override
    public void onError(String msg) {
        // A null msg throws before the destroyed check is reached.
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (this.viewModel.isDestroyed()) {
            return;
        }
        this.callback.onError(msg);
    }

    @Override
    public void onSuccess(UnlockMoreModel t) {
        // A null result throws before the destroyed check. Otherwise it is forwarded only while
        // the view model is alive.
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.viewModel.isDestroyed()) {
            return;
        }
        this.callback.onSuccess(t);
    }
}
