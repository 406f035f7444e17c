/*
 * Receives one category search result and reports it as the error_net message when album is null.
 * Otherwise it caches the result in the view model's HashMap under cacheKey and passes it on.
 * Nothing is delivered or cached while the view model is offline.
 */
package app.viewmodel;

import android.content.Context;

import app.data.context.AppContextHolder;
import app.net.MessageCallback;
import com.findtv.xmys.R;
import com.video.common.bean.CategorySearchResultModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CategorySearchResultCallback implements MessageCallback<CategorySearchResultModel> {
    public final CategoryViewModel viewModel;
    public final MessageCallback<CategorySearchResultModel> callback;
    public final String cacheKey;

    @Override
    public void onError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (viewModel.isOffline()) {
            return;
        }
        callback.onError(msg);
    }

    @Override
    public void onSuccess(CategorySearchResultModel obj) {
        CategorySearchResultModel t = (CategorySearchResultModel) obj;
        Intrinsics.checkNotNullParameter(t, "t");
        // Only a null album counts as failure; any other album, whatever it holds, is cached and
        // delivered.
        if (t.album == null) {
            if (viewModel.isOffline()) {
                return;
            }
            MessageCallback<CategorySearchResultModel> target = this.callback;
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

            HashMap<String, CategorySearchResultModel> cache = viewModel.categoryResultsLiveData.getValue();
            // The map exists only once CategoryListCoroutine has created it; before that the
            // result is delivered but not cached, so a later lookup misses.
            if (cache != null) {
                
                // A later result with the same key replaces the earlier one.
                cache.put(this.cacheKey, t);
            }

            callback.onSuccess(t);
        }
    }

    public CategorySearchResultCallback(CategoryViewModel viewModel, MessageCallback<CategorySearchResultModel> callback, String cacheKey) {
        super();
        this.viewModel = viewModel;
        this.callback = callback;
        this.cacheKey = cacheKey;
    }
}
