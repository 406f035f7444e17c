/*
 * Holds references to an item layout's two buttons, check box, title text and divider view, with a
 * ConstraintLayout as the root that getRoot returns for ViewBinding. The constructor assigns the
 * passed views to final fields and does not inflate or find anything. Callers must supply views
 * taken from a layout that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemConstraintBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final Button firstButton;

  @NonNull public final Button secondButton;

  @NonNull public final CheckBox checkBox;

  @NonNull public final TextView titleText;

  @NonNull public final View dividerView;

  public ItemConstraintBinding(
      @NonNull ConstraintLayout root,
      @NonNull Button firstButton,
      @NonNull Button secondButton,
      @NonNull CheckBox checkBox,
      @NonNull TextView titleText,
      TextView titleTextView,
      @NonNull View divider) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.dividerView = divider;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
