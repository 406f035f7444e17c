/*
 * Holds typed references to seven views found under a given root: a Banner, a RecyclerView, a
 * RelativeLayout with a TextView, and three plain views. bind looks up each child by id in a fixed
 * order. It then either builds the holder or throws, naming the first id it could not find. The
 * constructor does no lookup of its own, so every reference it stores comes from its caller.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.findtv.xmys.R;

public final class BannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View bottomView;

  public BannerBinding(@NonNull View rootView, @NonNull Banner banner,
      @NonNull RecyclerView recyclerView, @NonNull View dividerView,
      @NonNull RelativeLayout container, @NonNull TextView titleView, @NonNull View bottomView) {
    this.rootView = rootView;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.container = container;
    this.titleView = titleView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the views of layout/view_home_header.xml under rootView; a missing one throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // This is reassigned before each lookup, so after a break it holds the id that failed; the
    // starting 0 is never reported.
    int id = 0;
    // The end of this labeled block is reached only through a break, since the success path
    // returns from inside it. Lookups stop at the first null: if both categoryRecycler and
    // tvNotify are absent, the error names categoryRecycler.
    missing: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missing;
      }
      id = R.id.categoryRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missing;
      }
      id = R.id.headerDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missing;
      }
      id = R.id.notifyLayout;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missing;
      }
      id = R.id.tvNotify;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missing;
      }
      id = R.id.viewClose;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missing;
      }
      return new BannerBinding(rootView, banner, recyclerView, dividerView, container, titleView, bottomView);
    }
    // getResourceName returns the full package:type/entry name, so the exception text points at
    // the exact id.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
