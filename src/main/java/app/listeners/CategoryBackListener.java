/*
 * Click handler that closes the category activity's common dialog when the bound view is tapped;
 * it holds the activity and does nothing else.
 */
package app.listeners;

import android.view.View;

import com.video.CategoryActivity;

public final class CategoryBackListener implements View.OnClickListener {
    public final CategoryActivity activity;

    public CategoryBackListener(CategoryActivity categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.dismissCommonDialog();
    }
}
