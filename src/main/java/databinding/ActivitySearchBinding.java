/*
 * Holds seven views of the search screen, found by the caller, in public final fields, and getRoot
 * returns the outer ConstraintLayout. The class does no lookups and does not check arguments for
 * null at run time.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_search.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etSearch;

  /**
   * Also a ConstraintLayout, like root. The constructor takes root first and this one second, and
   * the compiler cannot tell the two apart.
   */
  @NonNull
  public final ConstraintLayout homeTabTop;

  @NonNull
  public final FrameLayout hotSearchLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * A plain View, so only generic View properties apply to it.
   */
  @NonNull
  public final View viewShadow;

  public ActivitySearchBinding(@NonNull ConstraintLayout root,
      @NonNull EditText etSearch,
      @NonNull ConstraintLayout homeTabTop,
      @NonNull FrameLayout hotSearchLayout,
      @NonNull ImageView icon,
      @NonNull TextView tvSearchCancel,
      @NonNull View viewShadow) {
    this.root = root;
    this.etSearch = etSearch;
    this.homeTabTop = homeTabTop;
    this.hotSearchLayout = hotSearchLayout;
    this.icon = icon;
    this.tvSearchCancel = tvSearchCancel;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
