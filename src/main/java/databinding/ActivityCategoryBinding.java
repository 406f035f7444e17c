/*
 * Holds seven views of the category screen, already found by the caller, in public final fields,
 * and getRoot returns the LinearLayout passed first. Nothing here inflates or searches: arguments
 * are stored as given, and @NonNull is only a lint hint, so a null argument is kept and fails
 * later at first use.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.video.base.LoadingView;
import com.video.widget.CategorySearchKeyView;
import com.video.widget.HeadView;

/**
 * View binding of layout/activity_category.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LoadingView categoryLoadingView;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final HeadView header;

  @NonNull
  public final CategorySearchKeyView searchKeyView;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Every parameter has its own type, so the compiler rejects arguments passed in the wrong order.
   */
  public ActivityCategoryBinding(@NonNull LinearLayout root,
      @NonNull AppBarLayout appBarLayout,
      @NonNull LoadingView categoryLoadingView,
      @NonNull RecyclerView categoryRecycler,
      @NonNull HeadView header,
      @NonNull CategorySearchKeyView searchKeyView,
      @NonNull TextView tvTopTitle) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.categoryLoadingView = categoryLoadingView;
    this.categoryRecycler = categoryRecycler;
    this.header = header;
    this.searchKeyView = searchKeyView;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
