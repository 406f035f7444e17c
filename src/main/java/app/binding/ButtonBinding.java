/*
 * Holds a ConstraintLayout root with a Button and a TextView; the constructor stores views handed
 * to it and does no lookup of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  public ButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView closeView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
  }

  /**
   * Returns the root widened to View for the ViewBinding contract; use the rootView field for
   * ConstraintLayout-specific calls.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
