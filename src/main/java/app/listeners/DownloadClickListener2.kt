/*
 * Routes clicks in a DownloadDetailActivity by mode: 0 toggles edit mode, 1 opens
 * DownloadRunningActivity, 2 flips select-all, and any other value deletes the selected entries.
 * Deleting removes each selected entity from the adapter list, looks up its stored downloads by
 * video id and passes them to DownloadOps.removeDownloads. It then updates the empty state and
 * redraws the list. The activity's isSelected flag is shared by the select-all and delete paths.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.findtv.xmys.R
import com.video.DownloadDetailActivity
import com.video.DownloadRunningActivity
import com.video.common.db.RoomDatabaseUtils
import com.video.common.db.entity.DownloadEntity
import app.download.DownloadOps

/**
 * Click listener for [DownloadDetailActivity]; [mode] selects the handled action.
 */
class DownloadClickListener2(
  @JvmField val detailActivity: DownloadDetailActivity,
  @JvmField val mode: Int,
) : View.OnClickListener {

  override fun onClick(v: View) {
    detailActivity.run {
      when (mode) {
        0 -> toggleEdit()
        1 -> startActivity(Intent(this, DownloadRunningActivity::class.java))
        2 -> {
          val albumSize: Int = albumAdapter.data.size
          // With an empty list, select-all does nothing: neither the flag nor the button text
          // changes.
          if (albumSize > 0) {
            isSelected = !isSelected
            val menuText =
              if (isSelected) getString(R.string.btn_all_cancel) else getString(R.string.btn_all)
            binding.btnAll.text = menuText
            for (i in 0 until albumSize) {
              (albumAdapter.data[i] as DownloadEntity).setSelected(isSelected)
              albumAdapter.notifyDataSetChanged()
            }
          }
        }
        else -> {
          val size: Int = albumAdapter.data.size
          // With nothing to delete, the shared select flag is reset and edit mode is toggled off.
          if (size <= 0) {
            isSelected = false
            toggleEdit()
          } else {
            // 选中状态的下载实体列表
            val dbList: MutableList<DownloadEntity> = mutableListOf()
            // Selected entries are gathered first because removing from albumAdapter.data while
            // indexing it would shift the indices still to be visited.
            for (i in 0 until size) {
              (albumAdapter.data[i] as DownloadEntity).apply {
                if (isSelected()) dbList.add(this)
              }
            }
            binding.loadingView.showLoading()
            dbList.forEach { downloadItem: DownloadEntity ->
              albumAdapter.data.remove(downloadItem)
              val downloadList = RoomDatabaseUtils.getInstance().favoriteDao
                .getByState(downloadItem.getVideoId())
              // A null or empty lookup result only drops the entry from the list; nothing is
              // passed to removeDownloads.
              if (!downloadList.isNullOrEmpty()) {
                // The cast requires the DAO to return an ArrayList, otherwise it throws.
                @Suppress("UNCHECKED_CAST")
                DownloadOps.removeDownloads(downloadList as ArrayList<DownloadEntity>)
              }
            }
            // When the last entry is gone, the edit bar is hidden, the no-task message is shown
            // and the adapter leaves edit mode.
            if (albumAdapter.data.isEmpty()) {
              // 列表无数据后，退出编辑状态
              binding.layoutEdit.visibility = View.GONE
              binding.layoutEdit.visibility = View.GONE
              binding.loadingView.showError(getString(R.string.dl_no_task))
              albumAdapter.editMode = false
            }
            albumAdapter.notifyDataSetChanged()
            // The empty message shares the loading view, so it stays shown once the list is empty.
            if (albumAdapter.data.isNotEmpty()) binding.loadingView.hideAll()
          }
        }
      }
    }
  }
}
