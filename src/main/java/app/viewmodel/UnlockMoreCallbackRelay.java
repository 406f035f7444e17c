/*
 * Forwards UnlockMoreModel results and errors to the wrapped callback unless the view model
 * reports that it has been destroyed, in which case each result is silently discarded.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import app.net.MessageCallback;
import com.video.common.db.entity.UnlockMoreModel;

public final class UnlockMoreCallbackRelay implements MessageCallback<UnlockMoreModel> {
    public final UnlockMoreViewModel viewModel;
    public final MessageCallback<UnlockMoreModel> callback;

    public UnlockMoreCallbackRelay(UnlockMoreViewModel unlockMoreViewModel, MessageCallback<UnlockMoreModel> messageCallback) {
        this.viewModel = unlockMoreViewModel;
        this.callback = messageCallback;
    }

    @Override
    public void onError(String msg) {
        // A null msg throws here, even when the view model is already destroyed.
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (this.viewModel.isDestroyed()) {
            return;
        }
        this.callback.onError(msg);
    }

    @Override
    public void onSuccess(UnlockMoreModel t) {
        // A null model throws first. A destroyed view model then stops the result from reaching
        // the callback.
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.viewModel.isDestroyed()) {
            return;
        }
        this.callback.onSuccess(t);
    }
}
