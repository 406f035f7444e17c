/*
 * Saves the hot search list to the database in the background and passes it on. onSuccess starts
 * HotSearchInsertAction on the RxJava io scheduler, observed on the main thread, with a no-op
 * success handler and an error-discarding one. It then forwards the model at once unless the view
 * model is offline. The forward does not wait for the write, and the write starts even when
 * offline.
 */
package app.viewmodel;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.callbacks.ErrorDiscardHandler;
import app.callbacks.NoOpHandler;
import app.callbacks.ResultCallback;
import app.callbacks.SafeResultCallback;
import app.net.MessageCallback;
import com.video.common.db.entity.HotSearchModel;
import kotlin.jvm.internal.Intrinsics;

public final class HotSearchCallback implements MessageCallback<HotSearchModel> {
    public final SearchViewModel viewModel;
    public final MessageCallback<HotSearchModel> callback;

    @Override
    public void onError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (viewModel.isOffline()) {
            return;
        }
        callback.onError(msg);
    }

    @Override
    public void onSuccess(HotSearchModel obj) {
        HotSearchModel channel = (HotSearchModel) obj;
        Intrinsics.checkNotNullParameter(channel, "t");
        final HotSearchInsertAction hotSearchInsertAction = new HotSearchInsertAction(channel);
        Intrinsics.checkNotNullParameter(hotSearchInsertAction, "callback");
        final NoOpHandler success = NoOpHandler.INSTANCE;
        final ErrorDiscardHandler fail = ErrorDiscardHandler.INSTANCE;
        Intrinsics.checkNotNullParameter(hotSearchInsertAction, "callback");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(fail, "fail");
        // subscribeOn moves the delete-and-insert off the calling thread; failures are handed to
        // fail, not to callback.
        Intrinsics.checkNotNullExpressionValue(zb.l_2.create(new SafeResultCallback(hotSearchInsertAction, fail, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultCallback(success, 0), new ResultCallback(fail, 1)), "create<T?> {\n           \u2026  fail(it)\n            })");
        

        if (viewModel.isOffline()) {
            return;
        }
        
        // This can run before the database write finishes, so a read of the table right after it
        // may still see the old row.
        callback.onSuccess(channel);
    }

    public HotSearchCallback(SearchViewModel viewModel, MessageCallback<HotSearchModel> callback) {
        super();
        this.viewModel = viewModel;
        this.callback = callback;
    }
}
