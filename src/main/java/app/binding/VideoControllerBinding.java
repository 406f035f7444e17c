/*
 * Holds the views of a player layout under a RelativeLayout root. They are a ProgressBar, a
 * VideoControllerView, three ConstraintLayouts (topBar, bottomBar and centerPanel), an
 * ExoPlayerView, a TextView title, a cover View and a FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.videoplayer.VideoControllerView;
import com.video.videoplayer.player.ExoPlayerView;

public final class VideoControllerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoControllerView controllerView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout centerPanel;

  @NonNull
  public final ExoPlayerView playerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View coverView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Takes twelve positional arguments. topBar, bottomBar and centerPanel are consecutive
   * ConstraintLayouts, and three TextViews follow the player view. Nothing but the call site
   * checks their order.
   */
  public VideoControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull VideoControllerView controllerView,
      @NonNull ConstraintLayout topBar, @NonNull ConstraintLayout bottomBar,
      @NonNull ConstraintLayout centerPanel, @NonNull ExoPlayerView playerView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView durationView,
      @NonNull View coverView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.controllerView = controllerView;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.centerPanel = centerPanel;
    this.playerView = playerView;
    this.titleView = titleView;
    this.coverView = coverView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
