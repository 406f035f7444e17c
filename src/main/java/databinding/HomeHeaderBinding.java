/*
 * Keeps the views of the home list header in final public fields: the banner, a category list, a
 * notice row with its text and close view, and a divider. getRoot() returns the header's root
 * view.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * View binding of layout/view_home_header.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class HomeHeaderBinding implements ViewBinding {
  /**
   * The root is held as a plain View, so no layout-specific methods are available on it without a
   * cast.
   */
  @NonNull
  public final View root;

  /**
   * Banner comes from the com.youth.banner library, so its own API is used for pages and
   * indicators.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final RelativeLayout notifyLayout;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final View viewClose;

  public HomeHeaderBinding(@NonNull View root,
      @NonNull Banner banner,
      @NonNull RecyclerView categoryRecycler,
      @NonNull View headerDivider,
      @NonNull RelativeLayout notifyLayout,
      @NonNull TextView tvNotify,
      @NonNull View viewClose) {
    this.root = root;
    this.banner = banner;
    this.categoryRecycler = categoryRecycler;
    this.headerDivider = headerDivider;
    this.notifyLayout = notifyLayout;
    this.tvNotify = tvNotify;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
