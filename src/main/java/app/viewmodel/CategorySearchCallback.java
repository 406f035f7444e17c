/*
 * Receives the search tags of one category and reports an empty or missing list as the error_net
 * message. Otherwise it caches the response in the view model's SparseArray under categoryId
 * before passing it on. Every delivery, and the caching, is skipped while the view model is
 * offline.
 */
package app.viewmodel;

import android.content.Context;
import android.util.SparseArray;

import app.data.context.AppContextHolder;
import app.net.MessageCallback;
import com.findtv.xmys.R;
import com.video.common.bean.CategorySearch;
import kotlin.jvm.internal.Intrinsics;

public final class CategorySearchCallback implements MessageCallback<CategorySearch> {
    public final CategoryViewModel viewModel;
    public final MessageCallback<CategorySearch> callback;
    /**
     * Key for the SparseArray entry, the same kind of key SearchTagListCoroutine uses for its
     * lookup.
     */
    public final int categoryId;

    @Override
    public void onError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (viewModel.isOffline()) {
            return;
        }
        callback.onError(msg);
    }

    @Override
    public void onSuccess(CategorySearch obj) {
        CategorySearch t = (CategorySearch) obj;
        Intrinsics.checkNotNullParameter(t, "t");
        // Null data and empty data are both treated as a failed request.
        if (t.data == null || t.data.isEmpty()) {
            if (viewModel.isOffline()) {
                return;
            }
            MessageCallback<CategorySearch> target = this.callback;
            Context appContext = AppContextHolder.appContext;
            // If the shared app context was never set, the Kotlin runtime throws
            // UninitializedPropertyAccessException here.
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            int strID = R.string.error_net;
            String str = appContext.getResources().getString(strID);
            Intrinsics.checkNotNullExpressionValue(str, "CommonContextUtils.appCo…esources.getString(strID)");
            target.onError(str);
        } else {
            if (viewModel.isOffline()) {
                return;
            }
    
            SparseArray<CategorySearch> cache = viewModel.searchTagsLiveData.getValue();
            // The array exists only after SearchTagListCoroutine has created it; until then the
            // response is passed on but not cached.
            if (cache != null) {
                
                cache.put(this.categoryId, t);
            }

            callback.onSuccess(t);
        }
    }

    public CategorySearchCallback(CategoryViewModel viewModel, MessageCallback<CategorySearch> callback, int categoryId) {
        super();
        this.viewModel = viewModel;
        this.callback = callback;
        this.categoryId = categoryId;
    }
}
