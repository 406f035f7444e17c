/*
 * Wraps an ApiCallback for one category's tag search and forwards results only while the view
 * model's scope is not cancelled. A response with tags is stored in the view model's SparseArray
 * under the category id before the wrapped callback sees it, so SearchTagListContinuation can
 * answer later requests from it.
 */
package app.viewmodel;

import android.content.Context;
import android.util.SparseArray;

import app.data.context.AppContextHolder;
import app.network.ApiCallback;
import com.findtv.xmys.R;
import com.video.common.bean.CategorySearch;

public final class SearchTagCallback implements ApiCallback {
    public final CategoryViewModel viewModel;
    public final ApiCallback<CategorySearch> callback;
    public final int categoryId;

    public SearchTagCallback(CategoryViewModel categoryViewModel, ApiCallback<CategorySearch> apiCallback, int categoryId) {
        viewModel = categoryViewModel;
        callback = apiCallback;
        this.categoryId = categoryId;
    }

    @Override
    public void onError(String msg) {
        if (!viewModel.isScopeCancelled()) {
            this.callback.onError(msg);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        CategorySearch categorySearch = (CategorySearch) obj;
        // A null or empty tag list reaches the caller as an error carrying the localized error_net
        // string, not as a success.
        if (categorySearch.data == null || categorySearch.data.isEmpty()) {
            if (!viewModel.isScopeCancelled()) {
                Context context = AppContextHolder.appContext;
                callback.onError(context.getResources().getString(R.string.error_net));
            }
        } else if (!viewModel.isScopeCancelled()) {
            SparseArray<CategorySearch> sparseArray = viewModel.searchTagsLiveData.getValue();
            // If the SparseArray was never created nothing is cached, but the caller still gets
            // the result.
            if (sparseArray != null) {
                sparseArray.put(categoryId, categorySearch);
            }
            this.callback.onSuccess(categorySearch);
        }
    }
}
