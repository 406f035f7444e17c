/*
 * Holds a ConstraintLayout root with a FrameLayout, a divider, two LinearLayouts, a LoadingView, a
 * RecyclerView and three TextViews kept as titleView, subtitleView and actionView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;

public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout firstLinearView;

  @NonNull
  public final LinearLayout secondLinearView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Filled from the constructor's last argument, linksView, not from a parameter of its own name.
   */
  @NonNull
  public final TextView actionView;

  /**
   * Takes twelve positional arguments, five of them TextViews in a row. The view a caller passes
   * last becomes actionView, and titleView and subtitleView come from the eighth and ninth slots.
   */
  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull View dividerView, @NonNull LinearLayout firstLinearView,
      @NonNull LinearLayout secondLinearView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView durationView,
      @NonNull TextView watchLaterView, @NonNull TextView linksView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.dividerView = dividerView;
    this.firstLinearView = firstLinearView;
    this.secondLinearView = secondLinearView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = linksView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
