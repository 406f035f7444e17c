/*
 * Runs a search screen with an edit box, a cancel action and a container that first shows a base
 * fragment and, after a query, a result fragment. search() is the main path: it drops empty
 * queries and logs an analytics event. It then writes the query back into the box and stores
 * non-blank queries in history through the view model's coroutine scope. Next it either asks the
 * result fragment already added to search again, or passes the query as an argument and swaps that
 * fragment into the container on the back stack. The fragments and the view model are lazy single
 * instances, so one result fragment is reused across searches.
 */
package com.video

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import com.findtv.xmys.R
import com.umeng.analytics.MobclickAgent
import com.video.fragment.SearchBaseFragment
import databinding.ActivitySearchBinding
import app.search.listener.SearchResultFragment as LoadingFragment
import app.listeners.SearchClickListener
import app.viewmodel.SearchViewModel
import app.listeners.SearchEditorActionListener
import app.base.BaseActivity
import app.data.context.AppContextHolder
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity() {

    private val baseFragment by lazy { SearchBaseFragment() }
    private val searchResultFragment by lazy { LoadingFragment() }
    /**
     * Only read in search when a non-blank query is saved, so it is created at that first save.
     */
    private val viewModel by lazy { getViewModel(SearchViewModel::class.java) }

    override fun initListener() {
        // Cancel taps and the keyboard's editor action are handled by separate listener classes
        // that are given this activity.
        binding.tvSearchCancel.setOnClickListener(SearchClickListener(this))
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Keeps the cursor at the end after every edit, including the setText done in
                // search; null text puts it at 0.
                binding.etSearch.setSelection(s?.length ?: 0)
            }
        })
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initData(bundle: Bundle?) {
        // After recreation the fragment manager has already restored a fragment into the
        // container, and this check keeps a second base fragment from being added on top.
        if (supportFragmentManager.findFragmentById(R.id.hotSearchLayout) == null) {
            supportFragmentManager.commit {
                add(R.id.hotSearchLayout, baseFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted so focus is requested after the current resume work has finished, not during it.
        binding.etSearch.post {
            binding.etSearch.requestFocus()
        }
    }

    fun isSearchResultFragmentAdded(): Boolean {
        // True only while this activity's own lazy result fragment is among the manager's
        // fragments; any already returns false on an empty list.
        val isShowing =
            supportFragmentManager.fragments.isNotEmpty() && supportFragmentManager.fragments.any { it == searchResultFragment }
        return isShowing
    }

    fun search(queryStr: String?) {
        // Both null and "" return here, so the non-null assertion below cannot fail.
        if (TextUtils.isEmpty(queryStr)) {
            return
        }
        //埋点
        val analMap: MutableMap<String, Any> = mutableMapOf()
        analMap.put("word", queryStr!!)
        // The event carries the raw query under "word" before any trimming, so whitespace-only
        // queries are still counted.
        MobclickAgent.onEventObject(AppContextHolder.appContext, "search", analMap)
        Log.d("analysis", "search -> ${analMap}")

        val search = queryStr
        // Setting the text fires the TextWatcher, which moves the cursor to the end.
        binding.etSearch.setText(search)
        // Only non-blank queries are saved to the history
        if (!TextUtils.isEmpty(search.trim())) {
            // Launched in the view model's scope, so the insert does not block the rest of search
            // and its lifetime follows that scope.
            viewModel.viewModelScope.launch {
                viewModel.insertSearchHistory(search)
            }
        }
        // For example, the first query "abc" takes the else branch and passes "abc" as the
        // "search" argument; a second query while the results are showing calls startSearch
        // directly with no new transaction.
        if (isSearchResultFragmentAdded())
            searchResultFragment.startSearch(search)
        else {
            val arguments = Bundle()
            arguments.putString("search", search)
            searchResultFragment.arguments = arguments
            supportFragmentManager.commit {
                replace(R.id.hotSearchLayout, searchResultFragment)
                // The back stack entry lets Back return to the base fragment; after that pop the
                // result fragment is no longer added, so the next search takes the argument path
                // again.
                addToBackStack("result")
            }
        }
        (binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

    /**
     * Hides the keyboard whenever the screen pauses, the same call made at the end of search.
     */
    override fun onPause() {
        super.onPause()
        (binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

    /**
     * Public, unlike MeActivity's binding, so code outside this class can reach these views; it
     * uses the same null-parent inflation and per-id NullPointerException on a missing view.
     */
    val binding by lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_search, null, false)
        ActivitySearchBinding(
            view as androidx.constraintlayout.widget.ConstraintLayout,
            view.findViewById(R.id.etSearch)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.etSearch
                        )
                    )
                ),
            view.findViewById(R.id.homeTabTop)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.homeTabTop
                        )
                    )
                ),
            view.findViewById(R.id.hotSearchLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.hotSearchLayout
                        )
                    )
                ),
            view.findViewById(com.tapjoy.sdk.R.id.icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            com.tapjoy.sdk.R.id.icon
                        )
                    )
                ),
            view.findViewById(R.id.tvSearchCancel)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.tvSearchCancel
                        )
                    )
                ),
            view.findViewById(R.id.viewShadow)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.viewShadow
                        )
                    )
                )
        )
    }

    companion object {
        /** Read (and unused) by SearchEditorActionListener. */
        const val defaultValue = 0
    }
}
