/*
 * Shows a three-column grid of recommended videos and opens the detail screen for the tapped one.
 * The adapter is created lazily through AdapterFactory on the first getAdapter call and reused
 * after that. The constructor inflates the layout into this view and throws a NullPointerException
 * naming the first missing child. onFinishInflate sets up the grid, decorations and click
 * handling. bindRecommendations then hides the loading view and either fills the adapter or hides
 * the whole section when there is nothing to show.
 */
package com.video.widget;

import kotlin.Lazy;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.findtv.xmys.R;
import com.video.VideoDetailActivity;
import com.video.adapter.RecommendPortraitListAdapter;
import com.video.base.LoadingView;
import com.video.common.bean.CommonModel;
import com.video.common.db.entity.VideoRecommendModel;

import home.view.GridSpacingDecoration;


import java.util.Collection;

import recommendbinding.LoadingViewBinding;

import kotlin.LazyKt;

public final class VideoRecommendView extends ConstraintLayout {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds the adapter's lazy initializer; read it only through getAdapter so that one adapter
     * instance is used throughout.
     */
    public final Lazy adapterDelegate;
    public final LoadingViewBinding binding;

    public VideoRecommendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.adapterDelegate = LazyKt.lazy(AdapterFactory.INSTANCE);
        // The layout is attached to this view, so the returned view, and therefore the binding
        // root, is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_recommend, this, true);
        // Bind the recommendation views; a missing one is reported by its resource name
        int viewId = R.id.loadingView;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loadingView);
        if (loadingView != null) {
            viewId = R.id.recyclerRecommend;
            RecyclerView recyclerRecommend = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerRecommend);
            if (recyclerRecommend != null) {
                viewId = R.id.tv_recommend_tip;
                TextView tvRecommendTip = (TextView) ViewBindings.findChildViewById(view, R.id.tv_recommend_tip);
                if (tvRecommendTip != null) {
                    viewId = R.id.view_space;
                    View viewSpace = ViewBindings.findChildViewById(view, R.id.view_space);
                    if (viewSpace != null) {
                        this.binding = new LoadingViewBinding(view, loadingView, recyclerRecommend, tvRecommendTip, viewSpace);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final RecommendPortraitListAdapter getAdapter() {
        return (RecommendPortraitListAdapter) this.adapterDelegate.getValue();
    }

    public static void onRecommendItemClick(VideoRecommendView videoRecommendView, BaseQuickAdapter adapter, View itemView, int position) {
        // The position indexes the adapter's current data list, and the item's id is widened to
        // long for the detail screen.
        CommonModel commonModel = (CommonModel) videoRecommendView.getAdapter().getData().get(position);
        Context context = videoRecommendView.getContext();
        VideoDetailActivity.startVideoDetail(context, (long) commonModel.getId());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ((RecyclerView) this.binding.recyclerRecommend).setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The grid spacing decoration is added only when the list has no decorations, but
        // ItemSpacingDecoration is added on every call, putting its 3dp right gap on top.
        if (((RecyclerView) this.binding.recyclerRecommend).getItemDecorationCount() == 0) {
            ((RecyclerView) this.binding.recyclerRecommend).addItemDecoration(new GridSpacingDecoration(3, getResources().getDimensionPixelSize(R.dimen.d_3)));
        }
        ((RecyclerView) this.binding.recyclerRecommend).addItemDecoration(new ItemSpacingDecoration());
        // Clicks go through onRecommendItemClick with this view, which reads the item back from
        // the same adapter.
        getAdapter().setOnItemClickListener((adapter, view, position) -> onRecommendItemClick(this, adapter, view, position));
        ((RecyclerView) this.binding.recyclerRecommend).setAdapter(getAdapter());
    }

    /**
     * Requires a non-null model, and the loading view is hidden in both branches.
     */
    public final void bindRecommendations(VideoRecommendModel videoRecommendModel) {
        ((LoadingView) this.binding.loadingView).hideAll();
        Collection data = videoRecommendModel.data;
        if (data == null || data.isEmpty()) {
            // Since the root is this view, hiding it also hides the tip text, which this branch
            // does not hide directly.
            this.binding.getRoot().setVisibility(GONE);
            ((RecyclerView) this.binding.recyclerRecommend).setVisibility(GONE);
            ((View) this.binding.viewSpace).setVisibility(GONE);
            return;
        }
        ((View) this.binding.viewSpace).setVisibility(VISIBLE);
        ((TextView) this.binding.tvRecommendTip).setVisibility(VISIBLE);
        this.binding.getRoot().setVisibility(VISIBLE);
        ((RecyclerView) this.binding.recyclerRecommend).setVisibility(VISIBLE);
        // setList replaces any earlier recommendations rather than adding to them.
        getAdapter().setList(videoRecommendModel.data);
    }
}
