/*
 * Passes search results and errors straight through to callback and drops both while the view
 * model reports itself offline. Nothing is cached or stored.
 */
package app.viewmodel;

import app.net.MessageCallback;
import com.video.common.bean.SearchResultResponse;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultCallback implements MessageCallback<SearchResultResponse> {
    public final SearchViewModel viewModel;
    public final MessageCallback<SearchResultResponse> callback;

    @Override
    public void onError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (viewModel.isOffline()) {
            return;
        }
        callback.onError(msg);
    }

    @Override
    public void onSuccess(SearchResultResponse obj) {
        SearchResultResponse result = (SearchResultResponse) obj;
        Intrinsics.checkNotNullParameter(result, "t");
        // Offline results are discarded, not held for later delivery.
        if (viewModel.isOffline()) {
            return;
        }
        callback.onSuccess(result);
    }

    public SearchResultCallback(SearchViewModel viewModel, MessageCallback<SearchResultResponse> callback) {
        super();
        this.viewModel = viewModel;
        this.callback = callback;
    }
}
