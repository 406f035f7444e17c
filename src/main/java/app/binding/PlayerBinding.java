/*
 * Pairs a ConstraintLayout root with an ExoPlayer StyledPlayerView. This holder only keeps the
 * reference; it does not create or attach a player.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StyledPlayerView playerView;

  public PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
