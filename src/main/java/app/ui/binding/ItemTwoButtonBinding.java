/*
 * Holds references to an item layout's two buttons, title text and divider view, rooted in a
 * RelativeLayout that getRoot returns for ViewBinding. The constructor assigns the views to final
 * fields and does no lookup or inflation. Each view must already belong to the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTwoButtonBinding implements ViewBinding {

  @NonNull public final RelativeLayout root;

  @NonNull public final Button firstButton;

  @NonNull public final Button secondButton;

  @NonNull public final TextView titleText;

  @NonNull public final View dividerView;

  public ItemTwoButtonBinding(
      @NonNull RelativeLayout rootView,
      @NonNull Button firstButton,
      @NonNull Button secondButton,
      @NonNull LinearLayout twoButtonLayout,
      @NonNull TextView titleText,
      @NonNull TextView titleTextView,
      @NonNull View dividerView) {
    this.root = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
