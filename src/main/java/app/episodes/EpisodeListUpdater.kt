/*
 * Applies a new episode list and selected index to an episode list view when run. If the titles
 * changed, it copies them into the view's own list, picks a layout, and installs a fresh
 * ClarityModel adapter with a selection listener and a touch listener. If only the index changed,
 * it updates the existing adapter in place.
 */
package app.episodes

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.video.videoplayer.ControllerEpisodeListView
import adapter.ClarityModel

class EpisodeListUpdater(
    private val episodeListView: ControllerEpisodeListView,
    private val episodeList: ArrayList<String>,
    private val selectedIndex: Int,
    private val isFavorite: Boolean,
    private val columnCount: Int
) : Runnable {
    override fun run() {
        // Rebuilds when there are no titles yet or the titles differ. An identical list
        // keeps its old titles and only updates the selection.
        if (episodeListView.episodes == null || episodeListView.episodes != episodeList) {
            // The index is stored before the new adapter is built, so the view and the
            // ClarityModel start with the same selection.
            episodeListView.selectedIndex = selectedIndex
            if (episodeListView.episodes == null) {
                episodeListView.episodes = ArrayList()
            } else {
                // The old adapter is told its data changed right after the clear, before a new
                // adapter replaces it.
                episodeListView.episodes!!.clear()
                if ((episodeListView.binding.recycler as RecyclerView).adapter != null) {
                    (episodeListView.binding.recycler as RecyclerView).adapter!!.notifyDataSetChanged()
                }
            }
            // Titles are copied into the view's list, so the later != check compares contents; an
            // equal list with the same index does nothing.
            episodeListView.episodes!!.addAll(episodeList)
            // Only isFavorite picks the layout: a 5-column grid or a vertical list. columnCount
            // goes only to the adapter.
            val listLayoutManager: LinearLayoutManager = if (isFavorite) GridLayoutManager(episodeListView.context, 5) else LinearLayoutManager(
                episodeListView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            (episodeListView.binding.recycler as RecyclerView).layoutManager = listLayoutManager
            (episodeListView.binding.recycler as RecyclerView).setHasFixedSize(true)
            val clarityModel = ClarityModel(isFavorite, selectedIndex, columnCount, episodeListView.episodes!!)
            clarityModel.selectListener = EpisodeSelectListener(clarityModel, episodeListView)
            (episodeListView.binding.recycler as RecyclerView).adapter = clarityModel
            (episodeListView.binding.recycler as RecyclerView).setOnTouchListener(EpisodeListTouchListener(episodeListView))
        } else if (episodeListView.selectedIndex != selectedIndex) {
            // With no adapter yet, only the view's field changes; otherwise the adapter gets the
            // new index and redraws every item.
            episodeListView.selectedIndex = selectedIndex
            if ((episodeListView.binding.recycler as RecyclerView).adapter != null) {
                ((episodeListView.binding.recycler as RecyclerView).adapter as ClarityModel).selectedIndex = selectedIndex
                ((episodeListView.binding.recycler as RecyclerView).adapter as ClarityModel).notifyDataSetChanged()
            }
        }
    }

}
