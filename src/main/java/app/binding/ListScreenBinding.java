/*
 * Holds the same seven views as ListHeaderBinding under a ConstraintLayout root: a LinearLayout,
 * the titleView and moreView TextViews, a HeadView, a LoadingView and a RecyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;
import com.video.widget.HeadView;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView moreView;

  public ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView titleView,
      @NonNull HeadView headView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView moreView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.titleView = titleView;
    this.headView = headView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
