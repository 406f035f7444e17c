/*
 * Holds a root View with a LoadingView, a RecyclerView, a TextView kept as emptyView, and a footer
 * view, all passed in by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;

public final class LoadingListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final View footerView;

  /**
   * The root is typed as a plain View, so callers get no layout-specific type from it; the other
   * four arguments are stored unchanged.
   */
  public LoadingListBinding(@NonNull View rootView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyView,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
