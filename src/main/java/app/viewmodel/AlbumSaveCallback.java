/*
 * Saves a fetched album under a caller-chosen id and hands it to one Kotlin function, or passes an
 * error message to another. The album is written to repository before the offline check, so it is
 * stored even while lifecycle reports offline and neither function is called.
 */
package app.viewmodel;

import app.db.AlbumDao;
import app.net.MessageCallback;
import com.video.common.db.entity.AlbumModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumSaveCallback implements MessageCallback<AlbumModel> {
    public final int albumId;
    public final AlbumDao repository;
    public final AlbumViewModel lifecycle;
    public final Function1<AlbumModel, Unit> successCallback;
    public final Function1<String, Unit> errorCallback;

    @Override
    public void onError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (lifecycle.isOffline()) {
            return;
        }
        errorCallback.invoke(msg);
    }

    @Override
    public void onSuccess(AlbumModel obj) {
        final AlbumModel album = (AlbumModel) obj;
        Intrinsics.checkNotNullParameter(album, "t");
        // The id from the response is overwritten by albumId, so the stored row is keyed by the id
        // the caller asked for.
        album.id = albumId;
        repository.insert(album);
        if (lifecycle.isOffline()) {
            return;
        }
        successCallback.invoke(album);
    }

    public AlbumSaveCallback(int albumId, AlbumDao repository, AlbumViewModel lifecycle, Function1<? super AlbumModel, Unit> successCallback, Function1<? super String, Unit> errorCallback) {
        this.albumId = albumId;
        this.repository = repository;
        this.lifecycle = lifecycle;
        // The casts narrow the wildcard function types to exact ones; invoke is only ever given an
        // AlbumModel or a String.
        this.successCallback = (Function1<AlbumModel, Unit>) successCallback;
        this.errorCallback = (Function1<String, Unit>) errorCallback;
    }
}
