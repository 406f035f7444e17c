/*
 * Keeps the single player view of the download player screen and returns it from getRoot().
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.videoplayer.VideoPlayerView;

/**
 * View binding of layout/activity_download_player.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class PlayerActivityBinding implements ViewBinding {
  /**
   * The layout's root is itself a VideoPlayerView, so getRoot() returns a player view.
   */
  @NonNull
  public final VideoPlayerView root;

  @NonNull
  public final VideoPlayerView playerView;

  public PlayerActivityBinding(@NonNull VideoPlayerView root,
      @NonNull VideoPlayerView playerView) {
    this.root = root;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
