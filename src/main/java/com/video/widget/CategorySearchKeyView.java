/*
 * Shows category search tags as a vertical list inside a LinearLayout and passes tag selections to
 * one replaceable listener. The constructor inflates a layout whose root is the RecyclerView
 * itself and wraps it in the binding. bindTags rebuilds the adapter from scratch for each
 * non-empty list. The adapter's callback looks up the view's listener field at click time, so
 * setOnSearchKeySelected may be called before or after bindTags.
 */
package com.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;
import com.video.common.bean.CategorySearchTagModel;

import java.util.ArrayList;
import java.util.Objects;

import keylistener.OnSearchKeySelectedListener;
import searchkey.CategorySearchKeyAdapter;

public final class CategorySearchKeyView extends LinearLayout {
    public OnSearchKeySelectedListener onSearchKeySelected;
    public final n_2 binding;

    public CategorySearchKeyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated without attaching and then added by hand; its root must be a
        // RecyclerView, since it is cast below and any other root type throws ClassCastException.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_category_key, this, false);
        addView(inflate);
        Objects.requireNonNull(inflate, "rootView");
        RecyclerView recyclerView = (RecyclerView) inflate;
        this.binding = new n_2(recyclerView, recyclerView);
        setOrientation(VERTICAL);
    }

    public final void bindTags(ArrayList<CategorySearchTagModel> categorySearchTagModels) {
        // A null or empty list returns early and leaves the previous adapter, layout manager and
        // rows on screen.
        if (categorySearchTagModels == null || categorySearchTagModels.isEmpty()) {
            return;
        }
        ((RecyclerView) this.binding.d_22).setAdapter(null);
        ((RecyclerView) this.binding.d_22).removeAllViews();
        ((RecyclerView) this.binding.d_22).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        CategorySearchKeyAdapter categorySearchKeyAdapter = new CategorySearchKeyAdapter(categorySearchTagModels);
        categorySearchKeyAdapter.listener = new OnSearchKeySelectedListener() {
            @Override
            public void onKeySelected(int position, int subPosition, CategorySearchTagModel.CategorySearchModel categorySearchModel) {
                OnSearchKeySelectedListener onSearchKeySelected = CategorySearchKeyView.this.getOnSearchKeySelected();
                // With no listener set, selections are dropped.
                if (onSearchKeySelected != null) {
                    onSearchKeySelected.onKeySelected(position, subPosition, categorySearchModel);
                }
            }
        };
        ((RecyclerView) this.binding.d_22).setAdapter(categorySearchKeyAdapter);
    }

    public final OnSearchKeySelectedListener getOnSearchKeySelected() {
        return this.onSearchKeySelected;
    }

    public final void setOnSearchKeySelected(OnSearchKeySelectedListener onSearchKeySelectedListener) {
        this.onSearchKeySelected = onSearchKeySelectedListener;
    }
}
