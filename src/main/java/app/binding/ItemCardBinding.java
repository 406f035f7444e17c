/*
 * Holds a LinearLayout root with a FrameLayout, two RelativeLayouts and four TextViews for one
 * item, all filled from the constructor's arguments.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView durationView;

  /**
   * Takes twelve positional arguments, with TextViews and ImageViews interleaved. Adjacent
   * TextViews such as timeView and durationView can be swapped without a compile error, so callers
   * must keep the declared order or text lands in the wrong view.
   */
  public ItemCardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView titleView, @NonNull ImageView vipIcon, @NonNull TextView vipView,
      @NonNull TextView subtitleView, @NonNull RelativeLayout topLayout,
      @NonNull ImageView playButton, @NonNull RelativeLayout bottomLayout,
      @NonNull TextView timeView, @NonNull TextView durationView, @NonNull TextView watchLaterView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.timeView = timeView;
    this.durationView = durationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
