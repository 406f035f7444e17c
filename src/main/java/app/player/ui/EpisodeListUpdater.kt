/*
 * Keeps an episode list view in step with a given episode list and selected index when run as a
 * Runnable. When the episodes differ from what the view holds, it refills the view's own list,
 * installs a new layout manager, adapter, selection listener and touch listener. When the episodes
 * are equal, it only moves the highlighted position, and only if the index changed.
 */
package app.player.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.EpisodeAdapter
import com.video.videoplayer.ControllerEpisodeListView

class EpisodeListUpdater(
    private val listView: ControllerEpisodeListView,
    private val episodes: ArrayList<String>,
    private val selectedIndex: Int,
    private val isGridMode: Boolean,
    private val gridSpanCount: Int
) : Runnable {

    override fun run() {
        // The check below uses list equality, so a different list with the same strings in the
        // same order counts as unchanged.
        val currentEpisodes = listView.episodes
        // Rebuild the list when the episodes changed; otherwise just move the selection
        if (currentEpisodes == null || currentEpisodes != episodes) {
            listView.selectedIndex = selectedIndex
            if (currentEpisodes == null) {
                listView.episodes = ArrayList()
            } else {
                // The list is cleared in place and the old adapter is notified, so the adapter
                // still on screen never shows rows for an emptied list before it is replaced.
                currentEpisodes.clear()
                listView.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            listView.episodes?.addAll(episodes)
            val layoutManager = if (isGridMode) {
                GridLayoutManager(listView.context, 5)
            } else {
                LinearLayoutManager(listView.context, LinearLayoutManager.VERTICAL, false)
            }
            listView.binding.recyclerView.layoutManager = layoutManager
            listView.binding.recyclerView.setHasFixedSize(true)
            val adapter = EpisodeAdapter(
                isGridMode,
                selectedIndex,
                gridSpanCount,
                listView.episodes!!
            )
            adapter.listener = EpisodeSelectListener(adapter, listView)
            listView.binding.recyclerView.adapter = adapter
            listView.binding.recyclerView.setOnTouchListener(
                EpisodeListTouchListener(listView)
            )
            // Returning skips the selection branch, because the new adapter was already built with
            // selectedIndex.
            return
        }
        // Reached only when the episodes are unchanged. For example, moving from 2 to 5 sets
        // selectedPos to 5 and redraws every row, so both the old and the new highlight refresh.
        if (listView.selectedIndex != selectedIndex) {
            listView.selectedIndex = selectedIndex
            if (listView.binding.recyclerView.adapter != null) {
                (listView.binding.recyclerView.adapter as EpisodeAdapter).selectedPos =
                    selectedIndex
                listView.binding.recyclerView.adapter!!.notifyDataSetChanged()
            }
        }
    }
}
