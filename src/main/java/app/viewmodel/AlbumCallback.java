/*
 * Receives an album response, stamps it with the requested id, stores it through the DAO and
 * passes it on unless the guard's scope is cancelled; errors are forwarded under the same check.
 */
package app.viewmodel;

import com.video.common.db.entity.AlbumModel;

import app.data.dao.AlbumDao;
import app.network.ApiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumCallback implements ApiCallback<AlbumModel> {
    public final int id;
    public final AlbumDao store;
    public final ViewGuard guard;
    public final Function1<AlbumModel, Unit> successCallback;
    public final Function1<String, Unit> failCallback;

    public AlbumCallback(int id, AlbumDao store, ViewGuard guard, Function1<? super AlbumModel, Unit> successCallback, Function1<? super String, Unit> failCallback) {
        this.id = id;
        this.store = store;
        this.guard = guard;
        this.successCallback = (Function1<AlbumModel, Unit>) successCallback;
        this.failCallback = (Function1<String, Unit>) failCallback;
    }

    @Override
    public void onError(String msg) {
        if (!this.guard.isScopeCancelled()) {
            this.failCallback.invoke(msg);
        }
    }

    @Override
    public void onSuccess(AlbumModel t) {
        // The id is overwritten before the insert, so the stored row uses the requested id and not
        // whatever the response carried.
        t.id = this.id;
        // The insert runs even when the scope is cancelled, so the row is still stored when no one
        // is notified.
        this.store.insert(t);
        if (!this.guard.isScopeCancelled()) {
            this.successCallback.invoke(t);
        }
    }
}
