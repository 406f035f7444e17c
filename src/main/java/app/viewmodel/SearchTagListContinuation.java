/*
 * Checks the view model's SparseArray of cached search tags for one category. When that category
 * has a non-empty entry, the entry goes to the callback and is returned; otherwise null is
 * returned. If the SparseArray does not exist yet, an empty one is created so SearchTagCallback
 * has somewhere to store results. invokeSuspend makes no suspending calls, so it always finishes
 * in one pass.
 */
package app.viewmodel;

import android.util.SparseArray;

import app.network.ApiCallback;
import com.video.common.bean.CategorySearch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.video.viewmodel.CategoryViewModel$getSearchTagList$1", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SearchTagListContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final CategoryViewModel viewModel;
    public final int categoryId;
    public final ApiCallback<CategorySearch> callback;

    @Override
    public Object invoke(Object obj) {
        // Each invoke builds a fresh instance bound to the given continuation and runs it at once,
        // so nothing carries over between calls.
        return new SearchTagListContinuation(viewModel, categoryId, callback, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CategorySearch categorySearch = null;
        if (viewModel.searchTagsLiveData.getValue() != null) {
            SparseArray<CategorySearch> sparseArray = viewModel.searchTagsLiveData.getValue();
            // The value is read again here, so it is checked for null once more; get with a
            // default of null returns null for an unknown id.
            CategorySearch cached = sparseArray == null ? null : sparseArray.get(categoryId, null);
            boolean hasData = true;
            if (cached == null || cached.data == null || cached.data.isEmpty()) {
                hasData = false;
            }
            // Answer straight from the cached tags of this category
            if (hasData) {
                this.callback.onSuccess(cached);
                categorySearch = cached;
            }
        } else {
            // No entry can exist yet, so the method falls through and returns null.
            viewModel.searchTagsLiveData.setValue(new SparseArray<>());
        }
        // Null means no cached tags were delivered; an entry whose data list is empty also gives
        // null and sends nothing to the callback.
        return categorySearch;
    }

    public SearchTagListContinuation(CategoryViewModel categoryViewModel, int categoryId, ApiCallback<CategorySearch> apiCallback, Continuation<? super SearchTagListContinuation> continuation) {
        super(1, (Continuation) continuation);
        viewModel = categoryViewModel;
        this.categoryId = categoryId;
        callback = apiCallback;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Gives the coroutine machinery a new instance bound to the supplied continuation.
        return (Continuation<Unit>) (Continuation) new SearchTagListContinuation(viewModel, categoryId, callback, (Continuation) continuation);
    }
}
