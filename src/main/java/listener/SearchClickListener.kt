/*
 * One click listener serves two views, picked by the type given at construction; type 0 clears the
 * history in a coroutine, and every other type is passed on.
 */
package listener

import android.view.View
import androidx.lifecycle.viewModelScope
import app.search.listener.SearchClearClickListener
import app.viewmodel.ClearSearchHistoryCoroutine
import com.video.fragment.SearchBaseFragment
import kotlinx.coroutines.launch

/**
 * SearchBaseFragment's clicks: 0 the delete icon, which clears the search history; 1 the retry of
 * the hot-search error, which reloads the hot list (SearchClearClickListener).
 */
class SearchClickListener(private val fragment: SearchBaseFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any type other than 0 takes the else branch, not only 1.
        if (type == 0) {
            // The coroutine runs in the view model's scope, which can outlive the fragment's view;
            // that is why isActivityGone is checked after the clear.
            fragment.viewModel.viewModelScope.launch {
                ClearSearchHistoryCoroutine()()
                // isActivityGone() is true when the fragment can no longer be shown.
                if (fragment.isActivityGone()) return@launch
                fragment.historyAdapter.setList(ArrayList())
                fragment.binding.d.visibility = View.GONE
            }
        } else {
            SearchClearClickListener(fragment).onClick(v)
        }
    }
}
