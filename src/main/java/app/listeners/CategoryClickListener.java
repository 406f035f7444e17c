/*
 * One class serves three CategoryActivity buttons, and the int given at construction picks the
 * action. Value 0 scrolls the category list back to its first item. Value 1 closes the common
 * dialog, shows the loading view and posts a CategoryRefreshTask one second later. Any other value
 * only closes the common dialog.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.video.CategoryActivity;

public final class CategoryClickListener implements View.OnClickListener {

  /**
   * Despite its name, this holds the action selector read by onClick.
   */
  public final int maxLength;
  public final CategoryActivity activity;

  public CategoryClickListener(CategoryActivity categoryActivity, int i) {
    this.maxLength = i;
    this.activity = categoryActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (maxLength) {
      case 0: {
        CategoryActivity categoryActivity = this.activity;
        int i = CategoryActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(categoryActivity, "this$0");
        categoryActivity.getBinding().categoryRecycler.smoothScrollToPosition(0);
        break;
      }
      case 1: {
        CategoryActivity categoryActivity2 = this.activity;
        int i2 = CategoryActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(categoryActivity2, "this$0");
        categoryActivity2.dismissCommonDialog();
        categoryActivity2.getBinding().categoryLoadingView.showLoading();
        // The task is posted on the loading view, so it runs on the UI thread after the delay.
        categoryActivity2.getBinding().categoryLoadingView.postDelayed(new CategoryRefreshTask(categoryActivity2, 1), 1000L);
        break;
      }
      default: {
        CategoryActivity categoryActivity3 = this.activity;
        int i3 = CategoryActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(categoryActivity3, "this$0");
        categoryActivity3.dismissCommonDialog();
        break;
      }
    }
  }
}
