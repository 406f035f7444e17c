/*
 * Handles the delete click on the download detail screen. With an empty list, it clears the paused
 * flag and toggles edit mode. Otherwise, it removes the selected entries from the adapter and
 * deletes their stored downloads. When nothing remains, it swaps in the placeholder. Then it
 * refreshes the list.
 */
package app.listeners

import android.view.View
import app.download.DownloadActions
import com.video.DownloadDetailActivity
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.DownloadEntity

class DownloadDeleteClickListener(private val activity: DownloadDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        var datas: List<DownloadEntity>?
        val size: Int = activity.adapter.data.size

        if (size <= 0) {
            activity.isPaused = false
            activity.toggleEditMode()
        } else {

            // Selected entries are gathered first, because removing from adapter.data while
            // looping over it would disturb the iteration.
            val selectedEntities: MutableList<DownloadEntity> = ArrayList<DownloadEntity>()
            datas = activity.adapter.data
            for (entity in datas) {
                if (entity.isSelected) {
                    selectedEntities.add(entity)
                }
            }

            // The loading indicator covers the removals and database deletions, and it is hidden
            // only after the list is refreshed.
            activity.binding.editPanel.showLoading()

            for (entity in selectedEntities) {

                activity.adapter.data.remove(entity)

                // Looks rows up by video id, so every stored download for that video is deleted,
                // not only the selected entity.
                datas = RoomDatabaseUtils.getDatabase().downloadDao().findByVideoId(entity.videoId)
                if (!datas.isNullOrEmpty()) {
                    DownloadActions.deleteDownloads(datas as ArrayList<DownloadEntity>)
                }
            }

            // Once every entry is gone, the empty view and bottom bar are hidden and the
            // placeholder is shown in their place.
            if (activity.adapter.data.isEmpty()) {

                activity.binding.emptyView.visibility = View.GONE
                activity.binding.bottomBar.visibility = View.GONE

                activity.binding.placeholder.show()
                activity.adapter.showEmpty = false
            }

            activity.adapter.notifyDataSetChanged()
            activity.binding.editPanel.hideLoading()
        }
    }
}
