package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;

/**
 * Holds the home screen views under a ConstraintLayout root. The three FrameLayouts are told apart
 * only by their position in the constructor.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Several arguments share a type: three FrameLayouts, three ConstraintLayouts and two
   * ImageViews. Passing them in the wrong order compiles but binds the wrong views.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout secondFrameLayout, @NonNull Group group,
      @NonNull FrameLayout thirdFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout container, @NonNull View dividerView,
      @NonNull ImageView imageView, @NonNull ImageView closeView,
      @NonNull ConstraintLayout contentLayout, @NonNull LoadingView loadingView,
      @NonNull FrameLayout overlayLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView textView) {
    // Each field is assigned exactly once here. There is no setter, so a new layout needs a new
    // binding.
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.group = group;
    this.thirdFrameLayout = thirdFrameLayout;
    this.recyclerView = recyclerView;
    this.container = container;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.overlayLayout = overlayLayout;
    this.footerLayout = footerLayout;
  }

  /**
   * Returns the ConstraintLayout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
