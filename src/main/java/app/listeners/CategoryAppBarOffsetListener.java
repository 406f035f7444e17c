/*
 * Fades and toggles the category screen's top title as its app bar collapses, driven by offset
 * callbacks from AppBarLayout.
 */
package app.listeners;

import android.view.View;
import com.google.android.material.appbar.AppBarLayout;
import com.video.CategoryActivity;

public final class CategoryAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CategoryActivity activity;

    public CategoryAppBarOffsetListener(CategoryActivity categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        CategoryActivity activity = this.activity;
        int measuredHeight = appBarLayout.getMeasuredHeight();
        // Alpha grows with how far the bar has scrolled. A height of 600 and an offset of -300
        // give 0.5, and an offset of 0 gives 0.
        activity.getBinding().tvTopTitle.setAlpha(Math.abs(verticalOffset) / (measuredHeight * 1.0F));
        // Any upward scroll, which gives a negative offset, makes the title visible and tappable.
        // A fully expanded bar hides the title so it takes no space and gets no clicks.
        if (verticalOffset < 0) {
            activity.getBinding().tvTopTitle.setClickable(true);
            activity.getBinding().tvTopTitle.setVisibility(View.VISIBLE);
        } else {
            activity.getBinding().tvTopTitle.setClickable(false);
            activity.getBinding().tvTopTitle.setVisibility(View.GONE);
        }
    }
}
