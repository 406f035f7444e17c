/*
 * Exposes BaseViewModel's doBaseHttp under a public name; both suspend functions and the callback
 * are passed on unchanged.
 */
package app.viewmodel

import app.net.MessageCallback
import com.video.common.bean.CommonResponse
import com.video.common.db.entity.AlbumModel
import kotlinx.coroutines.Job

/**
 * AlbumActivity's view model: the album list from the album table when its version still matches,
 * else from the server (getAlbumList), stored by AlbumSaveCallback.
 */
class AlbumViewModel : BaseViewModel() {

    /**
     * The Job is nullable because doBaseHttp's result is returned as it is.
     */
    fun launchTask(
        first: suspend () -> Any?,
        second: suspend () -> CommonResponse,
        callback: MessageCallback<AlbumModel>
    ): Job? = doBaseHttp(first, second, callback)
}
