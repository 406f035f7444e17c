/*
 * Shows a three-column, paged grid of results for one genre taken from the launching intent,
 * filtered by a category tag and a year tag. When the activity resumes with an empty list, it
 * fetches the tag groups through the view model and adds an "all" entry to each group. It then
 * picks the year entry that matches the current year, binds the groups to the search key view and
 * loads the first page. The tag callback, the key-selection listener and loadList share the filter
 * fields, pageIndex and totalCount. Every filter change clears the adapter and resets pageIndex to
 * 1 and totalCount to 0 before loadList runs, so pages from different filters never mix.
 */
package com.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseActivity
import callbacks.SearchKeySelectedListener
import com.findtv.xmys.R
import com.google.android.material.appbar.AppBarLayout
import com.video.adapter.CategoryListAdapter
import com.video.base.LoadingView
import com.video.common.bean.CategorySearch
import com.video.common.bean.CategorySearchResultModel
import com.video.common.bean.CategorySearchTagModel
import com.video.common.bean.Genre
import com.video.widget.CategorySearchKeyView
import com.video.widget.HeadView
import com.video.widget.WrapGridLayoutManager
import app.data.context.AppContextHolder
import databinding.ActivityCategoryBinding
import app.listeners.CategoryClickListener
import app.listeners.CategoryClickListener2
import app.listeners.CategoryOffsetListener
import app.listeners.CategoryRefreshTask
import app.net.MessageCallback
import app.viewmodel.CategoryContentFetch
import app.viewmodel.CategoryListCoroutine
import app.viewmodel.CategorySearchCallback
import app.viewmodel.CategorySearchResultCallback
import app.viewmodel.CategoryViewModel
import app.viewmodel.SearchTagFetch
import app.viewmodel.SearchTagListCoroutine
import java.util.Calendar
import java.util.Date

class CategoryActivity : BaseActivity() {
    /**
     * Starts with an empty list; its data size decides the span lookup's full-width row, setList
     * versus addData, and which branch onResume takes.
     */
    val adapter by lazy {
        CategoryListAdapter(ArrayList())
    }
    val viewModel by lazy {
        getViewModel(CategoryViewModel::class.java)
    }

    // Inflates activity_category and binds its views; throws if a required view is missing
    val binding: ActivityCategoryBinding by lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_category, null, false)
        // Holds the ID of the view being looked up, so the exception names the first one that was
        // missing. For example, if header is null, missingId is R.id.header when the lookups stop.
        var missingId = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout)
        if (appBarLayout != null) {
            missingId = R.id.categoryLoadingView
            val categoryLoadingView = ViewBindings.findChildViewById<LoadingView>(view, R.id.categoryLoadingView)
            if (categoryLoadingView != null) {
                missingId = R.id.categoryRecycler
                val categoryRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.categoryRecycler)
                if (categoryRecycler != null) {
                    missingId = R.id.header
                    val header = ViewBindings.findChildViewById<HeadView>(view, R.id.header)
                    if (header != null) {
                        missingId = R.id.searchKeyView
                        val searchKeyView =
                            ViewBindings.findChildViewById<CategorySearchKeyView>(view, R.id.searchKeyView)
                        if (searchKeyView != null) {
                            missingId = R.id.tvTopTitle
                            val tvTopTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTopTitle)
                            if (tvTopTitle != null) {
                                // The cast requires the layout root to be a LinearLayout; any
                                // other root type throws ClassCastException here.
                                return@lazy ActivityCategoryBinding(
                                    view as LinearLayout,
                                    appBarLayout,
                                    categoryLoadingView,
                                    categoryRecycler,
                                    header,
                                    searchKeyView,
                                    tvTopTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Tag groups from the last successful tag fetch; cleared at the start of every loadSearchTags
     * call.
     */
    @JvmField
    var tagModels: ArrayList<CategorySearchTagModel>? = null
    /**
     * Set from the matched year entry's id after a tag fetch, and from the selected position in
     * updateFilter; sent to the list request as the third filter value.
     */
    @JvmField
    var yearId = 0
    @JvmField
    var yearText: String? = null
    var categoryId = 0
    @JvmField
    var categoryText: String? = null

    /**
     * Joins the category text and year text with a middle dot for the top title, e.g. "Action" and
     * the year text give "Action·" followed by that text.
     */
    @JvmField
    val titleFormat = "%s·%s"

    /**
     * One-based page to request next; it advances only after a page with results arrives.
     */
    var pageIndex = 1
    /**
     * Stays 2 unless initData reads a genre from the intent; also passed to the adapter as
     * scoreMode and to the list request.
     */
    var genreId = 2
    /**
     * Result count reported by the last successful page; compared with the adapter size to decide
     * whether more pages exist.
     */
    var totalCount = 0

    override fun createContentView(): View {
        return binding.root
    }

    override fun initView() {
        val gridLayoutManager = WrapGridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The position equal to data.size is the extra row after the last item, and it
                // spans all three columns. With 7 items, positions 0 to 6 take one column each and
                // position 7 takes 3.
                return if (position == adapter.data.size) {
                    3
                } else {
                    1
                }
            }
        }
        binding.apply {
            categoryRecycler.layoutManager = gridLayoutManager
            categoryRecycler.adapter = adapter
        }
    }

    override fun initListener() {
        adapter.setOnItemClickListener(CategoryClickListener2(this, 0))
        binding.appBarLayout.addOnOffsetChangedListener(CategoryOffsetListener(this))
        binding.searchKeyView.setOnSearchKeySelected(object : SearchKeySelectedListener {
            override fun onSearchKeySelected(
                positionInTag: Int,
                tagPosition: Int,
                model: CategorySearchTagModel.CategorySearchModel
            ) {
                binding.categoryLoadingView.showLoading()
                updateFilter(tagPosition, positionInTag, model.name)
                // Clearing must come before loadList: its success handler calls setList only when
                // the data is empty, so without this the new filter's first page would be appended
                // to the old results.
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                pageIndex = 1
                totalCount = 0
                loadList()
            }

        })

        adapter.loadMoreModule.setOnLoadMoreListener(CategoryClickListener2(this, 1))
        binding.tvTopTitle.setOnClickListener(CategoryClickListener(this, 0))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing "genre" extra or a negative genre_id shows the empty-list error instead of a
        // title-driven load.
        val genre = intent?.getParcelableExtra<Genre>("genre")
        if (genre == null) {
            binding.categoryLoadingView.showError(getString(R.string.category_list_empty))
        } else {
            binding.header.setTitleAndActions(genre.name)
            genreId = genre.genre_id
            if (genreId < 0) {
                binding.categoryLoadingView.hideAll()
                binding.categoryLoadingView.showError(getString(R.string.category_list_empty))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val startTime = System.currentTimeMillis()
        binding.categoryLoadingView.showLoading()
        // An empty adapter means nothing has loaded yet. The category text is reset to the "all"
        // string and the year text to the current calendar year, and both feed the tag
        // preselection in loadSearchTags.
        if (adapter.data.isEmpty()) {
            categoryText = getString(R.string.category_all)

            val calendar = Calendar.getInstance()
            calendar.time = Date()
            yearText = calendar.get(Calendar.YEAR).toString()
            adapter.scoreMode = genreId
            loadSearchTags()
        } else {
            // Posts the refresh task on the search key view's queue with a 150 ms delay instead of
            // reloading the tags.
            binding.searchKeyView.postDelayed(CategoryRefreshTask(this, 0), 150L)
        }
    }

    fun loadSearchTags() {
        tagModels?.clear()
        val callback = object : MessageCallback<CategorySearch> {
            override fun onError(msg: String) {
                // Callbacks can arrive after the activity closes; the guard keeps them from
                // touching views or opening a dialog then.
                if (isFinishingOrDestroyed()) return
                binding.categoryLoadingView.hideAll()
                showCommonDialog(
                    AppContextHolder.appContext.resources.getString(R.string.fetch_category_error),
                    AppContextHolder.appContext.resources.getString(R.string.btn_retry),
                    CategoryClickListener(this@CategoryActivity, 1),
                    AppContextHolder.appContext.resources.getString(R.string.btn_cancel),
                    CategoryClickListener(this@CategoryActivity, 2)
                )
            }

            override fun onSuccess(data: CategorySearch) {
                if (isFinishingOrDestroyed()) return
                data as CategorySearch
                // Prepend an "all" entry to every tag group
                for (item in data.data) {
                    // Each group gets an entry with id 0 at index 0 carrying the group's own name.
                    // updateFilter relies on position 0 meaning "all" and swaps in the localized
                    // string.
                    item.data.add(0, CategorySearchTagModel.CategorySearchModel().apply {
                        id = 0
                        name = item.name
                    })
                }
                // Select the year entry matching the current year text
                yearId = with(data.data.filter { it.classes == 2 }.firstOrNull()) {
                    this?.data?.takeIf { it.isNotEmpty() }
                        ?.let {
                            if (null == this) {
                                return@let 0
                            } else {
                                this.data?.let {
                                    val filters = it.filterIndexed { index, searchModel ->
                                        (searchModel.name == yearText).also { checked ->
                                            if (checked) {
                                                checkedPos = index
                                            }
                                        }
                                    }
                                    filters.firstOrNull()?.id ?: 0
                                } ?: 0
                            }
                        }
                } ?: 0
                tagModels = data.data
                    ?.apply {
                        // yearId is passed as the position, so 0 turns the year text into the
                        // "all" string. yearText was set in onResume before this request started,
                        // so the !! holds on that path.
                        updateFilter(2, yearId, yearText!!)
                        binding.searchKeyView.visibility = View.VISIBLE
                        binding.searchKeyView.bindTags(this)
                    }
                //加载第一页数据
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                pageIndex = 1
                totalCount = 0
                loadList()
            }
        }
        viewModel.doBaseHttp(
            SearchTagListCoroutine(viewModel, genreId, callback, null) as suspend () -> Any?,
            SearchTagFetch(viewModel, genreId, null),
            CategorySearchCallback(viewModel, callback, genreId)
        )
    }

    fun loadList() {
        // Copies the filters into locals so the request uses the values current when it starts.
        val scoreMode = genreId
        val modelId = categoryId
        val regionId = yearId
        val callback = object : MessageCallback<CategorySearchResultModel> {
            override fun onError(msg: String) {
                if (isFinishingOrDestroyed()) return
                binding.categoryLoadingView.hideAll()
                if (adapter.data.isEmpty()) {
                    binding.categoryLoadingView.showError(getString(R.string.category_list_empty))
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }

            override fun onSuccess(data: CategorySearchResultModel) {
                data as CategorySearchResultModel
                if (isFinishingOrDestroyed()) return
                // A present album with a non-null empty results list counts as no data: the error
                // view is shown on an empty list, otherwise load-more is marked failed.
                if (data.album?.run { results != null && results.isEmpty() } == true) {
                    binding.categoryLoadingView.hideAll()
                    if (adapter.data.isEmpty()) {
                        binding.categoryLoadingView.showError(getString(R.string.category_list_empty))
                        adapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                } else {
                    // pageIndex advances only here, so a failed or empty response leaves the next
                    // request on the same page.
                    pageIndex++
                    totalCount = data.album.count
                    if (adapter.data.isEmpty()) {
                        adapter.setList(data.album.results)
                    } else {
                        adapter.addData(data.album.results)
                    }

                    // With totalCount 50 and 20 items per page, 40 items after two pages keeps
                    // load-more open; the third page brings 50 and ends it.
                    if (adapter.data.size < totalCount) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                    binding.categoryRecycler.visibility = View.VISIBLE
                    binding.categoryLoadingView.hideAll()
                }
            }
        }
        // Identifies the request by genre, category, year and page, e.g. genre 2, category 3, year
        // 0, page 1 gives "2_3_0_1"; the same key goes to the coroutine and the result callback.
        val cacheKey = genreId.toString() + "_" + categoryId + "_" + yearId + "_" + pageIndex
        viewModel.doBaseHttp(
            CategoryListCoroutine(viewModel, cacheKey, callback, null) as suspend () -> Any?,
            CategoryContentFetch(
                viewModel,
                scoreMode,
                modelId,
                regionId,
                pageIndex,
                null
            ),
            CategorySearchResultCallback(viewModel, callback, cacheKey)
        )
    }

    /**
     * Tag position 1 is the category group and 2 the year group; any other value only rewrites the
     * title. The stored id is the position in the group, so picking entry 2 named N in the year
     * group sets yearText to N, yearId to 2 and the title to the category text, "·", N.
     */
    fun updateFilter(tagPosition: Int, positionInTag: Int, name: String) {
        when (tagPosition) {
            1 -> {
                categoryText = if (positionInTag == 0) getString(R.string.category_all) else name
                categoryId = positionInTag
            }
            2 -> {
                yearText = if (positionInTag == 0) getString(R.string.year_all) else name
                yearId = positionInTag
            }
        }
        binding.run {
            tvTopTitle.text = String.format(titleFormat, categoryText, yearText)
        }
    }

    companion object {
        /** Read (and unused) by the click listeners and CategoryRefreshTask. */
        const val ZERO_VALUE = 0
        /** Read (and unused) by CategoryRefreshClickListener and CategoryScrollTopListener. */
        const val DEFAULT_ID = 0
    }
}
