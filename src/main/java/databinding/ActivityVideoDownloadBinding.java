/*
 * Holds twelve views of the video download screen, found by the caller, in public final fields,
 * and getRoot returns the ConstraintLayout root. The class only stores what it is given: no
 * inflation, no lookup and no null check at run time.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;

/**
 * View binding of layout/activity_video_download.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivityVideoDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout backLayout;

  /**
   * A plain View, so only generic properties such as visibility apply to it.
   */
  @NonNull
  public final View divider;

  /**
   * linearQuality and linearToDownload are both LinearLayouts and are told apart only by field
   * name.
   */
  @NonNull
  public final LinearLayout linearQuality;

  @NonNull
  public final LinearLayout linearToDownload;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerEpisode;

  /**
   * The five TextView fields from tvRomSize to tvVideoQualityTitle can stand in for each other by
   * type; each field's name is the only guide to which view it holds.
   */
  @NonNull
  public final TextView tvRomSize;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTipDownload;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoQualityTitle;

  /**
   * The order must match the fields exactly, because the compiler checks only types and cannot
   * tell which TextView or LinearLayout goes where.
   */
  public ActivityVideoDownloadBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout backLayout,
      @NonNull View divider,
      @NonNull LinearLayout linearQuality,
      @NonNull LinearLayout linearToDownload,
      @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerEpisode,
      @NonNull TextView tvRomSize,
      @NonNull TextView tvSelectCount,
      @NonNull TextView tvTipDownload,
      @NonNull TextView tvTitle,
      @NonNull TextView tvVideoQualityTitle) {
    this.root = root;
    this.backLayout = backLayout;
    this.divider = divider;
    this.linearQuality = linearQuality;
    this.linearToDownload = linearToDownload;
    this.loadingView = loadingView;
    this.recyclerEpisode = recyclerEpisode;
    this.tvRomSize = tvRomSize;
    this.tvSelectCount = tvSelectCount;
    this.tvTipDownload = tvTipDownload;
    this.tvTitle = tvTitle;
    this.tvVideoQualityTitle = tvVideoQualityTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
