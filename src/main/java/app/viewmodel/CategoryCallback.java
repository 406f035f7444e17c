/*
 * Wraps a category search callback. A result with no album is turned into an error that carries
 * the localized network error string. A result with an album is cached in the view model's results
 * map under categoryKey before it is forwarded. Nothing is delivered once the view model's scope
 * is cancelled.
 */
package app.viewmodel;

import android.content.Context;

import com.findtv.xmys.R;
import com.video.common.bean.CategorySearchResultModel;

import java.util.HashMap;

import app.data.context.AppContextHolder;
import app.network.ApiCallback;

public final class CategoryCallback implements ApiCallback<CategorySearchResultModel> {
    public final CategoryViewModel viewModel;
    public final ApiCallback<CategorySearchResultModel> callback;
    public final String categoryKey;

    public CategoryCallback(CategoryViewModel viewModel, ApiCallback<CategorySearchResultModel> callback, String categoryKey) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.categoryKey = categoryKey;
    }

    @Override
    public void onError(String msg) {
        if (!this.viewModel.isScopeCancelled()) {
            this.callback.onError(msg);
        }
    }

    @Override
    public void onSuccess(CategorySearchResultModel t) {
        if (t.album == null) {
            if (!this.viewModel.isScopeCancelled()) {
                ApiCallback<CategorySearchResultModel> apiCallback = this.callback;
                Context context = AppContextHolder.appContext;
                // appContext must be set before any callback runs; if it is not, this throws the
                // uninitialized-property exception.
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                String strID = context.getResources().getString(R.string.error_net);
                apiCallback.onError(strID);
            }
        } else if (!this.viewModel.isScopeCancelled()) {
            // If the LiveData holds no map yet, the result is forwarded but not cached. The map is
            // changed in place without setValue, so LiveData observers are not notified.
            HashMap<String, CategorySearchResultModel> map2 = this.viewModel.categoryResultsLiveData.getValue();
            if (map2 != null) {
                map2.put(this.categoryKey, t);
            }
            this.callback.onSuccess(t);
        }
    }
}
