/*
 * Holds the pay screen's ConstraintLayout root, one Button and two TextViews in public final
 * fields, and getRoot returns the root. It does no inflation or lookup of its own.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_pay.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView tvBilling;

  @NonNull
  public final TextView tvBillingResult;

  /**
   * tvBilling and tvBillingResult share the TextView type, so passing them swapped compiles
   * without error.
   */
  public ActivityPayBinding(@NonNull ConstraintLayout root,
      @NonNull Button btn,
      @NonNull TextView tvBilling,
      @NonNull TextView tvBillingResult) {
    this.root = root;
    this.btn = btn;
    this.tvBilling = tvBilling;
    this.tvBillingResult = tvBillingResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
