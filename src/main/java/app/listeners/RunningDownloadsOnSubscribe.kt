/*
 * Emits the download entries in the listed states as a single list, or an empty list when there
 * are none.
 */
package app.listeners

import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.DownloadEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object RunningDownloadsOnSubscribe : ObservableOnSubscribe<MutableList<DownloadEntity>> {

    override fun subscribe(emitter: ObservableEmitter<MutableList<DownloadEntity>>) {

        // download statuses listed on the running downloads screen
        val datas: List<DownloadEntity>? = RoomDatabaseUtils.getInstance().getFavoriteDao()
            .getByStates(0, 3, 2, 5, 1)

        // Emission is skipped after disposal. No onComplete is ever sent, so subscribers get at
        // most one item and no completion signal.
        if (!datas.isNullOrEmpty()) {
            if (!emitter.isDisposed) {
                emitter.onNext(datas as ArrayList<DownloadEntity>)
            }
        } else {
            if (!emitter.isDisposed) {
                emitter.onNext(mutableListOf())
            }
        }
    }
}
