/*
 * Shows paged search results for a keyword in a list with a loading and error overlay. startSearch
 * resets paging and clears the adapter, then requestSearchResults sends one page request through
 * the activity-scoped view model. Its callback fills or appends rows and advances the page. When
 * the list is empty, failures and empty answers take over the whole overlay, and otherwise they go
 * to the load-more footer. The listeners registered in initListener receive this fragment, so they
 * can call back into these methods.
 */
package app.search.listener

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerLoadingBinding
import app.base.BaseFragment
import app.net.MessageCallback
import app.viewmodel.SearchResultCallback
import app.viewmodel.SearchResultFetch
import app.viewmodel.SearchViewModel
import com.findtv.xmys.R
import com.video.adapter.SearchResultAdapter
import com.video.base.LoadingView
import com.video.common.bean.SearchResultResponse

class SearchResultFragment : BaseFragment() {
    lateinit var binding: RecyclerLoadingBinding
    /**
     * Created on first use through the adapter getter, starting with no rows.
     */
    private val adapterLazy = lazy {
        SearchResultAdapter(arrayListOf())
    }
    /**
     * The next page to request, counted from 1. It is advanced only after a page that reports a
     * further page.
     */
    private var page = 1
    private var searchKeyword: String? = null

    /**
     * Looked up in the activity's ViewModelStore, so it is scoped to the activity rather than to
     * this fragment.
     */
    private val viewModelLazy = lazy {
        getViewModel(requireActivity().viewModelStore, SearchViewModel::class.java)
    }

    override fun initListener() {
        adapter.loadMoreModule.setOnLoadMoreListener(
            VideoDetailLoadMoreListener(this)
        )
        adapter.setOnItemClickListener(
            VideoDetailItemClickListener(this)
        )
        adapter.setOnItemChildClickListener(
            VideoDetailChildClickListener(this)
        )
    }

    /**
     * The loading overlay is shown before the argument check. Without a "search" argument, it
     * stays up and no request is sent.
     */
    override fun initData(bundle: Bundle?) {
        binding.searchResultLoadingView.showLoading()
        val keyword = arguments?.getString("search") ?: return
        searchKeyword = keyword
        startSearch(keyword)
    }

    override fun initView(rootView: View) {
        setupRecyclerView()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_search_result, container, false)
        // Bind the inflated layout; a missing child view is reported by its resource name
        var missingId = R.id.searchRecycler
        val searchRecycler = view.findViewById<RecyclerView>(R.id.searchRecycler)
        if (searchRecycler != null) {
            missingId = R.id.searchResultLoadingView
            val loadingView = view.findViewById<LoadingView>(R.id.searchResultLoadingView)
            if (loadingView != null) {
                binding = RecyclerLoadingBinding(
                    view as RelativeLayout, searchRecycler, loadingView
                )
                return view
            }
        }
        // missingId holds the view checked last. If the recycler is found but the loading view is
        // not, the loading view's name is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun setupRecyclerView() {
        binding.searchRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.searchRecycler.setHasFixedSize(true)
        // Stops load-more from firing on its own when the first page does not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding.searchRecycler.adapter = adapter
    }

    /**
     * The keyword and page are read once here, so the request uses the values current at call
     * time.
     */
    fun requestSearchResults() {
        val viewModel = viewModelLazy.value
        val keyword = searchKeyword
        val currentPage = page
        val callback = object : MessageCallback<SearchResultResponse> {
            override fun onError(error: String) {
                if (isActivityGone()) return
                binding.searchResultLoadingView.hideAll()
                // With no rows yet, the full retry error is shown. Otherwise only the footer is
                // marked as failed, and the loaded rows stay visible.
                if (adapter.data.isEmpty()) {
                    val errorText = getString(R.string.retry)
                    binding.searchResultLoadingView.showErrorWithRetry(
                        error,
                        errorText,
                        VideoDetailClearClickListener(this@SearchResultFragment)
                    )
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }

            override fun onSuccess(data: SearchResultResponse) {
                val result = data as SearchResultResponse
                if (isActivityGone()) return
                binding.searchResultLoadingView.hideAll()
                val results = result.results
                // An empty page means no results for a new search, or the end of the list after
                // earlier pages.
                if (results.isNullOrEmpty()) {
                    if (adapter.data.isEmpty()) {
                        val emptyText = getString(R.string.category_list_empty)
                        binding.searchResultLoadingView.showError(emptyText)
                    } else {
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                    return
                }
                // An empty adapter means this is the first page, so it replaces the list rather
                // than appending to it.
                if (adapter.data.isEmpty()) {
                    adapter.setList(result.results)
                } else {
                    adapter.addData(results)
                }
                // An empty next marks the last page. The flag is true when fewer than 9 rows are
                // loaded in total, so 6 rows gives true and 12 gives false.
                if (TextUtils.isEmpty(result.next)) {
                    val noMore = adapter.data.size < 9
                    adapter.loadMoreModule.loadMoreEnd(noMore)
                } else {
                    page++
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        // A null or empty keyword sends no request, and the overlay stays as it was.
        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            viewModel.launchApiRequest(SearchResultFetch(viewModel, keyword, currentPage, null),
                SearchResultCallback(viewModel, callback)
            )
        }
    }

    val adapter: SearchResultAdapter
        get() = adapterLazy.value

    /**
     * Clearing the rows makes the next response take the first-page paths, so it uses setList and
     * shows full-screen errors.
     */
    fun startSearch(s: String) {
        searchKeyword = s
        page = 1

        if (adapter.data.isNotEmpty()) {
            adapter.setList(arrayListOf())
        }

        binding.searchResultLoadingView.showLoading()
        requestSearchResults()
    }

    companion object{
        const val INITIAL_FLAG = 0
    }
}
