/*
 * Adds gaps to a three-column grid: every cell gets the full spacing below it, and the horizontal
 * spacing is split so the outer edges get none. Positions are taken modulo spanCount, but only
 * remainders 0, 1 and 2 get offsets.
 */
package app.banner;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int centerOffset;
    public final int edgeOffset;
    public final int spacing;
    public final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        // Integer thirds: with spacing 10, edgeOffset is 6 and centerOffset is 3, so each gap
        // between columns is 6 + 3 = 9 rather than 10 when spacing is not a multiple of 3.
        this.edgeOffset = (spacing / 3) * 2;
        this.centerOffset = spacing / 3;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int i = layoutManager.getPosition(view) % this.spanCount;
            if (i == 0) {
                // First column: no left inset, and a wider right inset to meet the middle column's
                // 3.
                outRect.set(0, 0, this.edgeOffset, this.spacing);
            } else if (i == 1) {
                int offset = this.centerOffset;
                outRect.set(offset, 0, offset, this.spacing);
            } else if (i == 2) {
                outRect.set(this.edgeOffset, 0, 0, this.spacing);
            }
        }
    }
}
