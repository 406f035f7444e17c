package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Holds a Banner and a RecyclerView under a root typed as a plain View, so callers can't assume it
 * is a ViewGroup.
 */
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

  /**
   * dividerView and bottomView share the View type, so their positions must not be swapped.
   */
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

  /**
   * Returns the root exactly as passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
