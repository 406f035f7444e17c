/*
 * Search landing screen showing a hot-search list and a wrapping list of past searches. createView
 * builds the view binding that every other method dereferences. initView attaches the two lazily
 * created adapters, initListener wires item and delete clicks, initData loads hot searches, and
 * onResume reloads history each time. Both loads run through the activity-scoped SearchViewModel
 * and report back through MessageCallback objects that return early once isActivityGone is true,
 * so late results never touch a torn-down view.
 */
package com.video.fragment;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.q_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import com.findtv.xmys.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.datepicker.b_2;
import com.video.adapter.HistorySearchAdapter;
import com.video.adapter.HotSearchAdapter;
import com.video.base.LoadingView;
import com.video.common.db.entity.HotSearchModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineUtils;

import listener.SearchClickListener;
import listener.SearchItemClickListener;

import app.net.MessageCallback;

import app.viewmodel.HotSearchCallback;
import app.viewmodel.HotSearchFetch;
import app.viewmodel.HotSearchRemoteFetch;
import app.viewmodel.SearchHistoryLoader;
import app.viewmodel.SearchViewModel;

public final class SearchBaseFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;

    public final Lazy hotAdapter$delegate = LazyKt.lazy(HotAdapterProvider.INSTANCE);

    public final Lazy historyAdapter$delegate = LazyKt.lazy(HistoryAdapterProvider.INSTANCE);

    /**
     * Created on the first getViewModel call from the hosting activity's ViewModelStore instead of
     * the fragment's own.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            SearchBaseFragment fragment = SearchBaseFragment.this;
            ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
            return (SearchViewModel) fragment.createViewModel(viewModelStore, SearchViewModel.class);
        }
    });

    /**
     * Null until createView finds every required child view; the methods and callbacks below read
     * it without a null check.
     */
    public b_2 binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel$delegate.getValue();
    }

    public final HotSearchAdapter getHotAdapter() {
        return (HotSearchAdapter) this.hotAdapter$delegate.getValue();
    }

    public final HistorySearchAdapter getHistoryAdapter() {
        return (HistorySearchAdapter) this.historyAdapter$delegate.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the history list is reread each time the
        // fragment returns to the foreground.
        SearchViewModel viewModel = getViewModel();

        // Loads the search history in the view model's coroutine scope
        CoroutineUtils.launch(q_2.n(viewModel), null, null, new SearchHistoryLoader(new MessageCallback<ArrayList>() {
            @Override
            public void onSuccess(ArrayList t) {
                // Checked first because the load finishes asynchronously; past this point the
                // binding's views are written.
                if (SearchBaseFragment.this.isActivityGone()) {
                    return;
                }
                ((Group) SearchBaseFragment.this.binding.d).setVisibility(View.VISIBLE);
                ((TextView) SearchBaseFragment.this.binding.i).setVisibility(View.VISIBLE);
                SearchBaseFragment.this.getHistoryAdapter().setList(t);
            }

            @Override
            public void onError(String msg) {
                if (SearchBaseFragment.this.isActivityGone()) {
                    return;
                }
                // On failure the list is emptied and the Group hidden, yet the TextView is still
                // made visible.
                SearchBaseFragment.this.getHistoryAdapter().setList(new ArrayList<>());
                ((Group) SearchBaseFragment.this.binding.d).setVisibility(View.GONE);
                ((TextView) SearchBaseFragment.this.binding.i).setVisibility(View.VISIBLE);
            }
        }, null), 3, null);
    }

    @Override
    public void initListener() {
        // One listener class serves both adapters, and the 0 and 1 arguments tell the history and
        // hot lists apart; SearchClickListener likewise takes 0 here and 1 for the retry button.
        getHistoryAdapter().setOnItemClickListener(new SearchItemClickListener(this, 0));
        getHotAdapter().setOnItemClickListener(new SearchItemClickListener(this, 1));
        ((FrameLayout) this.binding.f).setOnClickListener(new SearchClickListener(this, 0));
    }

    @Override
    public void initData(Bundle bundle) {
        // Only the hot list loads here; history loads in onResume.
        loadHotSearch();
    }

    @Override
    public void initView(View root) {
        ((RecyclerView) this.binding.e).setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) this.binding.e).setHasFixedSize(true);
        ((RecyclerView) this.binding.e).setAdapter(getHotAdapter());
        FlexboxLayoutManager manager = new SearchBaseFragment$initView$manager$1(getContext());
        // Flex direction 0 is a row and wrap mode 1 wraps, so history entries flow left to right
        // and break onto new lines like tags.
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        ((RecyclerView) this.binding.c).setLayoutManager(manager);
        ((RecyclerView) this.binding.c).setAdapter(getHistoryAdapter());
    }

    public final void loadHotSearch() {
        Collection data = getHotAdapter().getData();
        // Skips the request when the hot adapter already holds items, so a call after a successful
        // load does nothing; a null or empty list starts a fresh request.
        if (data == null || data.isEmpty()) {
            ((LoadingView) this.binding.g).showLoading();
            SearchViewModel viewModel = getViewModel();
            MessageCallback<HotSearchModel> callback = new MessageCallback<HotSearchModel>() {
                @Override
                public void onSuccess(HotSearchModel t) {
                    if (SearchBaseFragment.this.isActivityGone()) {
                        return;
                    }
                    ((LoadingView) SearchBaseFragment.this.binding.g).hideAll();
                    Collection data = t.data;
                    // A null or empty payload is shown as an error with the category_list_empty
                    // message, and the hot list is left unchanged.
                    if (data == null || data.isEmpty()) {
                        SearchBaseFragment fragment = SearchBaseFragment.this;
                        String string = fragment.getString(R.string.category_list_empty);
                        ((LoadingView) fragment.binding.g).showError(string);
                        return;
                    }
                    ((TextView) SearchBaseFragment.this.binding.i).setVisibility(View.VISIBLE);
                    SearchBaseFragment.this.getHotAdapter().setList(t.data);
                }

                @Override
                public void onError(String msg) {
                    if (SearchBaseFragment.this.isActivityGone()) {
                        return;
                    }
                    ((LoadingView) SearchBaseFragment.this.binding.g).hideAll();
                    LoadingView loadingView = (LoadingView) SearchBaseFragment.this.binding.g;
                    String string = SearchBaseFragment.this.getString(R.string.retry);
                    loadingView.showErrorWithRetry(msg, string, new SearchClickListener(SearchBaseFragment.this, 1));
                }
            };
            // One callback object is shared by HotSearchFetch and HotSearchCallback, and both are
            // passed with HotSearchRemoteFetch into launchRequest.
            viewModel.launchRequest(new HotSearchFetch(viewModel, callback, null), new HotSearchRemoteFetch(viewModel, null), new HotSearchCallback(viewModel, callback));
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_search_base, container, false);
        // id always holds the id currently being looked up, so when a lookup returns null the
        // exception below names that missing view; the checks stop at the first one missing.
        int id = R.id.flowLayout;
        RecyclerView flow = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (flow != null) {
            id = R.id.historyGroup;
            Group historyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (historyGroup != null) {
                id = R.id.hotRecycler;
                RecyclerView hotRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (hotRecycler != null) {
                    id = R.id.ivDelete;
                    FrameLayout ivDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (ivDelete != null) {
                        id = R.id.searchLoading;
                        LoadingView searchLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                        if (searchLoading != null) {
                            id = R.id.tvHistory;
                            TextView tvHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvHistory != null) {
                                id = R.id.tvHotSearchTitle;
                                TextView tvHotSearchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvHotSearchTitle != null) {
                                    // The root must be a ConstraintLayout or this cast throws;
                                    // binding is assigned only after all seven children are found.
                                    binding = new b_2((ConstraintLayout) rootView, flow, historyGroup, hotRecycler, ivDelete, searchLoading, tvHistory, tvHotSearchTitle);
                                    return rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
