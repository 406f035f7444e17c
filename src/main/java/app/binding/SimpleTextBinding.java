/*
 * Holds a root View with a FrameLayout and two TextViews, titleView and descView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  /**
   * titleView and descView share a type, so their argument order is all that ties each to its
   * field.
   */
  public SimpleTextBinding(@NonNull View rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView titleView, @NonNull TextView descView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.descView = descView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
