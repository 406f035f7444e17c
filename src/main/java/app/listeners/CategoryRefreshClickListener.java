/*
 * Handles a click on the category retry action. It closes the shared dialog and puts the category
 * loading view into its loading state, then one second later runs CategoryRefreshRunnable for the
 * same activity, posted on that loading view.
 */
package app.listeners;

import android.view.View;

import com.video.CategoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryRefreshClickListener implements View.OnClickListener {
    public final CategoryActivity activity;

    public CategoryRefreshClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CategoryActivity activity = this.activity;
        int i = CategoryActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.dismissCommonDialog();
        activity.getBinding().categoryLoadingView.showLoading();
        activity.getBinding().categoryLoadingView.postDelayed(new CategoryRefreshRunnable(activity), 1000L);
    }
}
