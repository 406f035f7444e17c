/*
 * Serves a category search result from the view model's in-memory map when one is cached under
 * categoryKey. On a hit it calls callback.onSuccess, unless the view model is offline, and returns
 * the model. On a miss it returns null without touching callback. If the map does not exist yet,
 * it creates an empty one, which lets CategorySearchResultCallback store later results.
 */
package app.viewmodel;

import app.net.MessageCallback;
import com.video.common.bean.CategorySearchResultModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

@DebugMetadata(
        c = "com.video.viewmodel.CategoryViewModel$getCategoryList$1",
        f = "CategoryViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class CategoryListCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final CategoryViewModel viewModel;
    public final String categoryKey;
    public final MessageCallback<CategorySearchResultModel> callback;

    @Override
    public Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        // Each invoke runs a fresh copy bound to the given continuation; a non-null return means
        // the cache answered.
        return new CategoryListCoroutine(this.viewModel, this.categoryKey, this.callback, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final  Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // A null value means no map has been created yet, not an empty cache.
        HashMap<String, CategorySearchResultModel> mutableMap = viewModel.categoryResultsLiveData.getValue();
        CategorySearchResultModel model2 = null;
        if (mutableMap != null) {
            HashMap<String, CategorySearchResultModel> mutableMap2 = viewModel.categoryResultsLiveData.getValue();
            model2 = mutableMap2 == null ? null : mutableMap2.get(this.categoryKey);
            if (model2 != null) {
                // When offline, the hit is not delivered and null is returned, so the outcome
                // looks the same as a miss.
                if (viewModel.isOffline()) {
                    return null;
                }
                callback.onSuccess(model2);
            }
        } else {
            // LiveData.setValue is only allowed on the main thread, so this body has to run there;
            // nothing is delivered and null is returned.
            viewModel.categoryResultsLiveData.setValue(new HashMap<>());
        }

        return model2;
    }

    public CategoryListCoroutine(CategoryViewModel viewModel, String categoryKey, MessageCallback<CategorySearchResultModel> callback, Continuation<? super CategoryListCoroutine> completion) {
        super(1, (Continuation) completion);
        this.viewModel = viewModel;
        this.categoryKey = categoryKey;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        Continuation<Unit> continuation = (Continuation<Unit>) (Continuation) (new CategoryListCoroutine(this.viewModel, this.categoryKey, this.callback, (Continuation) completion));
        return continuation;
    }

}
