/*
 * Gives each RecyclerView grid cell a bottom gap of spacing and splits the horizontal gaps between
 * columns. The left column gets edgeSpacing on its right, the right column the same on its left,
 * and the middle column middleSpacing on both sides, so each gap between neighbours is edgeSpacing
 * plus middleSpacing.
 */
package home.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int edgeSpacing;
    public final int middleSpacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        // Worked example: spacing 30 gives edgeSpacing 20 and middleSpacing 10, so each column gap
        // is 30; with spacing 10, integer division gives 6 and 3, so the gaps are 9.
        this.edgeSpacing = (spacing / 3) * 2;
        this.middleSpacing = spacing / 3;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null) {
            // The layout manager must be a GridLayoutManager, or this cast throws
            // ClassCastException.
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Offsets for the left, middle and right columns
            switch (layoutManager.getPosition(view) % this.spanCount) {
                case 0:
                    outRect.set(0, 0, this.edgeSpacing, this.spacing);
                    return;
                case 1:
                    int i = this.middleSpacing;
                    outRect.set(i, 0, i, this.spacing);
                    return;
                case 2:
                    outRect.set(this.edgeSpacing, 0, 0, this.spacing);
                    return;
                // A column index of 3 or more, possible when spanCount exceeds 3, keeps the zero
                // offsets set by super; the column index assumes every item spans one cell.
                default:
                    return;
            }
        }
    }
}
