package app.episodes

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.video.videoplayer.ControllerEpisodeListView
import u9.ClarityModel

class EpisodeListUpdater(
    private val episodeListView: ControllerEpisodeListView,
    private val episodeList: ArrayList<String>,
    private val selectedIndex: Int,
    private val isFavorite: Boolean,
    private val columnCount: Int
) : Runnable {
    override fun run() {
        // Rebuilds only when there are no titles yet or the count differs. A same-length list
        // keeps its old titles and only updates the selection.
        if (episodeListView.episodeTitles == null || episodeListView.episodeTitles!!.size != episodeList.size) {
            episodeListView.selectedPosition = selectedIndex
            if (episodeListView.episodeTitles == null) {
                episodeListView.episodeTitles = ArrayList()
            } else {
                // The current adapter is told the list is now empty before it is refilled and
                // replaced below.
                episodeListView.episodeTitles!!.clear()
                if ((episodeListView.binding.recyclerView as RecyclerView).adapter != null) {
                    (episodeListView.binding.recyclerView as RecyclerView).adapter!!.notifyDataSetChanged()
                }
            }
            episodeListView.episodeTitles!!.addAll(episodeList)
            // The grid span is fixed at 5. columnCount goes only to the adapter.
            val listLayoutManager: LinearLayoutManager = if (isFavorite) GridLayoutManager(episodeListView.context, 5) else LinearLayoutManager(
                episodeListView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            (episodeListView.binding.recyclerView as RecyclerView).layoutManager = listLayoutManager
            (episodeListView.binding.recyclerView as RecyclerView).setHasFixedSize(true)
            // The adapter is built over the view's own title list, not over episodeList.
            val clarityModel = ClarityModel(isFavorite, selectedIndex, columnCount, episodeListView.episodeTitles!!)
            clarityModel.selectListener = EpisodeSelectListener(clarityModel, episodeListView)
            (episodeListView.binding.recyclerView as RecyclerView).adapter = clarityModel
            (episodeListView.binding.recyclerView as RecyclerView).setOnTouchListener(EpisodeListTouchListener(episodeListView))
        } else if (episodeListView.selectedPosition != selectedIndex) {
            // Same-length list: the existing adapter is reused and only its selection moves.
            episodeListView.selectedPosition = selectedIndex
            // Assumes any adapter present is the ClarityModel set above.
            if ((episodeListView.binding.recyclerView as RecyclerView).adapter != null) {
                ((episodeListView.binding.recyclerView as RecyclerView).adapter as ClarityModel).selectedPosition = selectedIndex
                ((episodeListView.binding.recyclerView as RecyclerView).adapter as ClarityModel).notifyDataSetChanged()
            }
        }
    }

}
