/*
 * Holds a LinearLayout root with a Material AppBarLayout, a LoadingView, a RecyclerView, a
 * HeadView, a CategorySearchKeyView and a TextView.
 */
package app.binding;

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

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final CategorySearchKeyView searchKeyView;

  @NonNull
  public final TextView titleView;

  public SearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull HeadView headView, @NonNull CategorySearchKeyView searchKeyView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.headView = headView;
    this.searchKeyView = searchKeyView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
