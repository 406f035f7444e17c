/*
 * Runnable that makes the category activity reload its search tags each time it runs, so the
 * reload can be posted or scheduled.
 */
package app.listeners;

import com.video.CategoryActivity;

public final class CategoryRefreshRunnable implements Runnable {
    public final CategoryActivity activity;

    public CategoryRefreshRunnable(CategoryActivity categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.loadSearchTags();
    }
}
