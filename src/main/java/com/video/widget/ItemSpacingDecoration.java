/*
 * Gives every RecyclerView item a right-hand gap of 3dp and leaves its other offsets as passed in.
 */
package com.video.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.base.BaseApplication;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // At density 2.0 the sum is 6.5, which the cast truncates to 6 px.
        Context context = BaseApplication.getInstance();
        // 3dp converted to pixels, rounded
        rect.right = (int) (context.getResources().getDisplayMetrics().density * 3.0f + 0.5f);
    }
}
