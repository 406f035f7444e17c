package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;

// viewBinding
public final class RecyclerLoadingBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * This is the list shown inside the shared root.
   */
  public final RecyclerView recyclerView;

  /**
   * tvMessage is typed LoadingView, not TextView, despite its name.
   */
  public final LoadingView tvMessage;

  public RecyclerLoadingBinding(RelativeLayout rootView,
      RecyclerView recyclerView, LoadingView tvMessage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
  }

  /** recyclerView under the name SearchResultFragment reads (its layout id). */
  public RecyclerView getSearchRecycler() {
    return recyclerView;
  }

  /** tvMessage under the name SearchResultFragment reads (its layout id). */
  public LoadingView getSearchResultLoadingView() {
    return tvMessage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
