/*
 * Relays an unlock-more response or error message to the wrapped ApiCallback only while the view
 * model's scope is not cancelled; it behaves exactly like UnlockMoreCallback.
 */
package app.viewmodel;

import app.network.ApiCallback;
import com.video.common.db.entity.UnlockMoreModel;

public final class UnlockMoreRetryCallback implements ApiCallback {
    public final UnlockViewModel viewModel;
    public final ApiCallback<UnlockMoreModel> callback;

    public UnlockMoreRetryCallback(UnlockViewModel unlockViewModel, ApiCallback<UnlockMoreModel> apiCallback) {
        viewModel = unlockViewModel;
        callback = apiCallback;
    }

    @Override
    public void onError(String msg) {
        if (!viewModel.isScopeCancelled()) {
            callback.onError(msg);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // As in UnlockMoreCallback, the cast comes before the cancellation check.
        UnlockMoreModel unlockMoreModel = (UnlockMoreModel) obj;
        if (!viewModel.isScopeCancelled()) {
            this.callback.onSuccess(unlockMoreModel);
        }
    }
}
