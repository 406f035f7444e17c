/*
 * Keeps the views of the player layout in final public fields: the ExoPlayerView that shows the
 * video, the controller drawn over it, an ad loading bar with its time text, and the lock and
 * unlock containers with their texts. getRoot() returns the RelativeLayout root, so the whole
 * player can be added as one view. The fields are final, so each view is fixed for the life of the
 * binding.
 */
package databinding;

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

/**
 * View binding of layout/view_video_playerview.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ViewVideoPlayerviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar adLoading;

  /**
   * controller and playerView are separate views, so the controls and the video surface can be
   * shown and hidden apart.
   */
  @NonNull
  public final VideoControllerView controller;

  @NonNull
  public final ConstraintLayout layoutLock;

  @NonNull
  public final ConstraintLayout layoutUnLock;

  @NonNull
  public final ConstraintLayout lockUIContainer;

  @NonNull
  public final ExoPlayerView playerView;

  @NonNull
  public final TextView tvAdTimeLift;

  @NonNull
  public final TextView tvLock1;

  @NonNull
  public final TextView tvLock3;

  @NonNull
  public final View view;

  @NonNull
  public final FrameLayout viewLockBackIc;

  /**
   * Every view must be found and non-null before this call; arguments of equal type, such as the
   * three ConstraintLayouts, are told apart only by their order.
   */
  public ViewVideoPlayerviewBinding(@NonNull RelativeLayout root,
      @NonNull ProgressBar adLoading,
      @NonNull VideoControllerView controller,
      @NonNull ConstraintLayout layoutLock,
      @NonNull ConstraintLayout layoutUnLock,
      @NonNull ConstraintLayout lockUIContainer,
      @NonNull ExoPlayerView playerView,
      @NonNull TextView tvAdTimeLift,
      @NonNull TextView tvLock1,
      @NonNull TextView tvLock3,
      @NonNull View view,
      @NonNull FrameLayout viewLockBackIc) {
    this.root = root;
    this.adLoading = adLoading;
    this.controller = controller;
    this.layoutLock = layoutLock;
    this.layoutUnLock = layoutUnLock;
    this.lockUIContainer = lockUIContainer;
    this.playerView = playerView;
    this.tvAdTimeLift = tvAdTimeLift;
    this.tvLock1 = tvLock1;
    this.tvLock3 = tvLock3;
    this.view = view;
    this.viewLockBackIc = viewLockBackIc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
