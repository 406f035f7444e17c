/*
 * Holds seven views of the tube screen in public final fields, among them a YouTubePlayerView from
 * the YouTube player library, and getRoot returns the ConstraintLayout root. The caller finds
 * every view and passes it in, and nothing here checks for null at run time.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.video.base.LoadingView;

/**
 * View binding of layout/activity_tube.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivityTubeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView episodeRecyclerView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout relativeEpisodes;

  @NonNull
  public final TextView tvEpisodeCount;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * Held only as a reference; starting or releasing playback is left to the code that owns this
   * binding.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayer;

  /**
   * tvEpisodeCount and tvInfoTitle are both TextViews, so passing them swapped compiles; every
   * other parameter has a type of its own.
   */
  public ActivityTubeBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView episodeRecyclerView,
      @NonNull LoadingView loadingView,
      @NonNull RelativeLayout relativeEpisodes,
      @NonNull TextView tvEpisodeCount,
      @NonNull TextView tvInfoTitle,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.root = root;
    this.episodeRecyclerView = episodeRecyclerView;
    this.loadingView = loadingView;
    this.relativeEpisodes = relativeEpisodes;
    this.tvEpisodeCount = tvEpisodeCount;
    this.tvInfoTitle = tvInfoTitle;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
