/*
 * Serves the cached search tags for categoryId from the view model's SparseArray. A cached entry
 * with null or empty data counts as a miss, so only usable tags reach callback.onSuccess and are
 * returned; otherwise null comes back. If the array does not exist yet, it is created empty, which
 * lets CategorySearchCallback cache later responses.
 */
package app.viewmodel;

import android.util.SparseArray;

import app.net.MessageCallback;
import com.video.common.bean.CategorySearch;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.video.viewmodel.CategoryViewModel$getSearchTagList$1",
        f = "CategoryViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class SearchTagListCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final CategoryViewModel viewModel;
    public final int categoryId;
    public final MessageCallback<CategorySearch> callback;

    @Override
    public Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        // Each invoke runs a fresh copy bound to the given continuation; a non-null return means
        // the cache answered.
        return new SearchTagListCoroutine(this.viewModel, this.categoryId, this.callback, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final  Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        SparseArray<CategorySearch> tags = viewModel.searchTagsLiveData.getValue();
        CategorySearch result = null;
        if (tags != null) {
            SparseArray<CategorySearch> tags2 = viewModel.searchTagsLiveData.getValue();
            // get with a default of null returns null for an id that was never stored.
            CategorySearch categorySearch = tags2 == null ? null : tags2.get(this.categoryId, null);
            if (!(categorySearch == null || categorySearch.data == null || categorySearch.data.isEmpty())) {
                result = categorySearch;
                // Unlike CategoryListCoroutine, this delivery does not check isOffline.
                this.callback.onSuccess(categorySearch);
            }
        } else {
            // LiveData.setValue is only allowed on the main thread, so this body has to run there.
            viewModel.searchTagsLiveData.setValue(new SparseArray<>());
        }
        return result;
    }

    public SearchTagListCoroutine(CategoryViewModel viewModel, int categoryId, MessageCallback<CategorySearch> callback, Continuation<? super SearchTagListCoroutine> completion) {
        super(1, (Continuation) completion);
        this.viewModel = viewModel;
        this.categoryId = categoryId;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        Continuation<Unit> continuation = (Continuation<Unit>) (Continuation) (new SearchTagListCoroutine(this.viewModel, this.categoryId, this.callback, (Continuation) completion));
        return continuation;
    }

}
