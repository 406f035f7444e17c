/*
 * Links CategoryActivity's top title to the app bar's vertical offset. The title's alpha follows
 * the scrolled distance as a share of the bar's measured height. The title is visible and
 * clickable only while the offset is negative.
 */
package app.listeners;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.appbar.AppBarLayout;
import com.video.CategoryActivity;

public final class CategoryOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CategoryActivity activity;

    public CategoryOffsetListener(CategoryActivity categoryActivity) {
      this.activity = categoryActivity;
    }

    // Fades the top bar in as the app bar collapses and hides it when fully expanded.
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
      CategoryActivity categoryActivity = this.activity;
      int i2 = CategoryActivity.ZERO_VALUE;
      Intrinsics.checkNotNullParameter(categoryActivity, "this$0");
      int measuredHeight = appBarLayout.getMeasuredHeight();
      // For example, an offset of -150 on a 300 px bar gives alpha 0.5. Multiplying by 1.0f makes
      // this float division, so it does not truncate to 0.
      categoryActivity.getBinding().tvTopTitle.setAlpha(Math.abs(i) / (measuredHeight * 1.0f));
      // An offset of exactly 0 falls into the hidden branch.
      if (i < 0) {
        categoryActivity.getBinding().tvTopTitle.setClickable(true);
        categoryActivity.getBinding().tvTopTitle.setVisibility(View.VISIBLE);
      } else {
        categoryActivity.getBinding().tvTopTitle.setClickable(false);
        categoryActivity.getBinding().tvTopTitle.setVisibility(View.GONE);
      }
    }
  }
