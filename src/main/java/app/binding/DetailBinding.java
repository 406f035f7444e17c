/*
 * Holds seven views of a ConstraintLayout tree, taken from the constructor's arguments: the root,
 * a divider, a Group, a HeadView, a LoadingView, a footer view and a RecyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;
import com.video.widget.HeadView;

public final class DetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references
   * together rather than a view of its own.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final View footerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * There are seventeen positional arguments, with long runs of TextViews and ConstraintLayouts. A
   * call must keep this exact order, because swapping two arguments of the same type compiles
   * without error.
   */
  public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull Group group, @NonNull HeadView headView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout lastWatchLayout, @NonNull ConstraintLayout playLayout,
      @NonNull LoadingView loadingView, @NonNull View footerView,
      @NonNull RecyclerView recyclerView, @NonNull TextView descView,
      @NonNull TextView typesView, @NonNull TextView playerView, @NonNull TextView pubDateView,
      @NonNull TextView sourceView, @NonNull TextView headTitleView, @NonNull TextView linksView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.group = group;
    this.headView = headView;
    this.loadingView = loadingView;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
