/*
 * Holds a ConstraintLayout root with two RelativeLayouts, a HeadView, a RecyclerView and three
 * plain views: dividerView, firstView and secondView. All of them are passed in by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.widget.HeadView;

public final class MediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes ten positional arguments. The three plain View arguments are interchangeable to the
   * compiler, so their order alone decides which becomes dividerView, firstView or secondView.
   */
  public MediaBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout topLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull View dividerView, @NonNull HeadView headView,
      @NonNull View firstView, @NonNull View secondView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.dividerView = dividerView;
    this.headView = headView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
