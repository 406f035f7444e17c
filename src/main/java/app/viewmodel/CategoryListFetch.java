/*
 * Coroutine body that serves a category from the view model's cached results map. When the map
 * exists and holds categoryId, the cached result goes to the callback (unless the scope is
 * cancelled) and is returned. When the map is absent, an empty map is installed so that
 * CategoryCallback has somewhere to store results. A null return means nothing was served from the
 * cache.
 */
package app.viewmodel;

import kotlin.ResultKt;
import com.video.common.bean.CategorySearchResultModel;

import java.util.HashMap;

import app.network.ApiCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.video.viewmodel.CategoryViewModel$getCategoryList$1", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class CategoryListFetch extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final ApiCallback<CategorySearchResultModel> callback;
    public final String categoryId;
    public final CategoryViewModel viewModel;

    public CategoryListFetch(CategoryViewModel viewModel, String categoryId, ApiCallback<CategorySearchResultModel> callback, Continuation<? super CategoryListFetch> completion) {
        super(1, (Continuation) completion);
        this.viewModel = viewModel;
        this.categoryId = categoryId;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        // create and invoke each build a fresh instance with the same captured arguments, so every
        // start runs on its own state.
        return (Continuation<Unit>) (Continuation) new CategoryListFetch(this.viewModel, this.categoryId, this.callback, (Continuation) completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        return new CategoryListFetch(this.viewModel, this.categoryId, this.callback, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value the coroutine was resumed with is a failure result.
        ResultKt.throwOnFailure(result);
        CategorySearchResultModel categorySearchResultModel = null;
        // getValue is read a second time below, and the inner null check covers a change between
        // the two reads.
        if (this.viewModel.categoryResultsLiveData.getValue() != null) {
            HashMap<String, CategorySearchResultModel> map2 = this.viewModel.categoryResultsLiveData.getValue();
            if (map2 != null) {
                categorySearchResultModel = map2.get(this.categoryId);
            }
            if (categorySearchResultModel != null) {
                // On cancellation this returns null even though a cached value exists, so the
                // result looks the same as a cache miss.
                if (this.viewModel.isScopeCancelled()) {
                    return null;
                }
                this.callback.onSuccess(categorySearchResultModel);
            }
        } else {
            // LiveData.setValue must be called on the main thread.
            this.viewModel.categoryResultsLiveData.setValue(new HashMap<>());
        }
        return categorySearchResultModel;
    }
}
