/*
 * Holds a RelativeLayout root with a FrameLayout and four TextViews: titleView, subtitleView,
 * priceView and countView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  /**
   * The four TextViews arrive back to back. The compiler cannot tell them apart, so a reordered
   * call puts each text into the wrong view with no error.
   */
  public TextPanelBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView priceView,
      @NonNull TextView countView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
