/*
 * Holds views of a RelativeLayout tree: a header layout, playButton and favButton, two
 * RecyclerViews, a LinearLayout, a LoadingView, a NestedScrollView and two TextViews. It also
 * holds a VideoDesView, a VideoPlayerView and a VideoRecommendView. The constructor takes them all
 * positionally and copies them into fields; nothing here inflates or looks up views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;
import com.video.videoplayer.VideoPlayerView;
import com.video.widget.VideoDesView;
import com.video.widget.VideoRecommendView;

public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final Button playButton;

  @NonNull
  public final Button favButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LoadingView loadingView;

  /**
   * A second RecyclerView, separate from recyclerView. Both are lists of the same type, so code
   * must pick the right field by name.
   */
  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descTitleView;

  @NonNull
  public final VideoDesView descView;

  @NonNull
  public final VideoPlayerView playerView;

  @NonNull
  public final VideoRecommendView recommendView;

  /**
   * Takes seventeen positional arguments, including several RelativeLayouts, two Buttons, two
   * RecyclerViews and two TextViews. playButton and favButton, or recyclerView and
   * recommendRecyclerView, swap silently if passed in the wrong order.
   */
  public VideoDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headerLayout,
      @NonNull Button playButton, @NonNull Button favButton,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recommendRecyclerView,
      @NonNull RelativeLayout moreView, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleView, @NonNull TextView descTitleView,
      @NonNull VideoDesView descView, @NonNull RelativeLayout videoDesView,
      @NonNull VideoPlayerView playerView, @NonNull VideoRecommendView recommendView,
      @NonNull RelativeLayout videoRecommendView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.playButton = playButton;
    this.favButton = favButton;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.descTitleView = descTitleView;
    this.descView = descView;
    this.playerView = playerView;
    this.recommendView = recommendView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
