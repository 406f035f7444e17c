/*
 * Pairs two VideoPlayerViews: the root, which getRoot returns, and secondPlayerView.
 */
package app.binding;

import android.view.View;

import com.video.videoplayer.VideoPlayerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final VideoPlayerView rootView;

  @NonNull
  public final VideoPlayerView secondPlayerView;

  /**
   * Both arguments share a type, so only their order decides which one becomes the root.
   */
  public VideoPlayerBinding(@NonNull VideoPlayerView rootView,
      @NonNull VideoPlayerView secondPlayerView) {
    this.rootView = rootView;
    this.secondPlayerView = secondPlayerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
