/*
 * Holds references to an item layout's button, check box, title text and divider view under a
 * RelativeLayout root, which getRoot returns for ViewBinding. The constructor only stores the
 * views it is given and looks nothing up. The views must therefore already come from the inflated
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemButtonCheckBoxBinding implements ViewBinding {

  @NonNull public final RelativeLayout root;

  @NonNull public final Button button;

  @NonNull public final CheckBox checkBox;

  @NonNull public final TextView titleText;

  @NonNull public final View dividerView;

  public ItemButtonCheckBoxBinding(
      @NonNull RelativeLayout root,
      @NonNull Button button,
      @NonNull CheckBox checkBox,
      TextView titleText,
      TextView titleTextView,
      @NonNull View divider) {
    this.root = root;
    this.button = button;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.dividerView = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
