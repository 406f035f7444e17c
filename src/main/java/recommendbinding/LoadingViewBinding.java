/*
 * Groups the views of one recommendation panel with their root: a loading indicator, the
 * recommendation list, a tip text and a spacer. Code that fills the panel reaches each view as a
 * final field instead of searching the tree again.
 */
package recommendbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;

/**
 * View binding of layout/view_video_recommend.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final TextView tvRecommendTip;

  @NonNull
  public final View viewSpace;

  public LoadingViewBinding(@NonNull View root,
      @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerRecommend,
      @NonNull TextView tvRecommendTip,
      @NonNull View viewSpace) {
    this.root = root;
    this.loadingView = loadingView;
    this.recyclerRecommend = recyclerRecommend;
    this.tvRecommendTip = tvRecommendTip;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
