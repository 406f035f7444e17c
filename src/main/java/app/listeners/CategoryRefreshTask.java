/*
 * Runnable that runs one of two jobs on a CategoryActivity, picked by the type given at
 * construction. Type 0 hides the loading view and fills the year filter, tag row and top title
 * from the activity's fields; any other type only asks the activity to load its search tags.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import com.video.CategoryActivity;

import java.util.Arrays;

public final class CategoryRefreshTask implements Runnable {

    /**
     * 0 selects run0; every other value, negative ones included, selects run1.
     */
    public final int type;
    public final CategoryActivity activity;

    private final void run0() {
        CategoryActivity this$0 = this.activity;
        int i = CategoryActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A post that lands after the activity is finishing or destroyed does no view work.
        if (!this$0.isFinishingOrDestroyed()) {
            this$0.getBinding().categoryLoadingView.hideAll();
            int i2 = this$0.yearId;
            String str = this$0.yearText;
            // yearText must be non-null by now; null throws here, before the filter is touched.
            Intrinsics.checkNotNull(str);
            this$0.updateFilter(2, i2, str);
            this$0.getBinding().searchKeyView.setVisibility(View.VISIBLE);
            this$0.getBinding().searchKeyView.bindTags(this$0.tagModels);
            this$0.getBinding().tvTopTitle.setVisibility(View.VISIBLE);
            this$0.getBinding().tvTopTitle.setVisibility(View.VISIBLE);
            TextView textView = this$0.getBinding().tvTopTitle;
            Object[] objArr = new Object[2];
            objArr[0] = this$0.categoryText;
            objArr[1] = this$0.yearText;
            // titleFormat gets categoryText then yearText; for example "%s %s" with "Drama" and
            // "New" gives "Drama New".
            String string = String.format(this$0.titleFormat, Arrays.copyOf(objArr, 2));
            Intrinsics.checkNotNullExpressionValue(string, "format(format, *args)");
            textView.setText(string);
        }
    }

    private final void run1() {
        CategoryActivity this$0 = this.activity;
        int i = CategoryActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadSearchTags();
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                run0();
                break;
            default:
                run1();
                break;
        }
    }

    public CategoryRefreshTask(CategoryActivity categoryActivity, int i) {
        this.type = i;
        this.activity = categoryActivity;
    }
}
