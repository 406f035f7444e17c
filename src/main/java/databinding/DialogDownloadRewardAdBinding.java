/*
 * Keeps the views of one dialog layout in final public fields, so the dialog code reads them
 * directly instead of searching the view tree each time. The constructor stores each view once, in
 * field order, and getRoot() gives the root ConstraintLayout to any code that works through the
 * ViewBinding interface.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/dialog_download_reward_ad.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class DialogDownloadRewardAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnCancel;

  /**
   * btnConfirm is typed ConstraintLayout rather than Button, so code using it gets only ViewGroup
   * methods.
   */
  @NonNull
  public final ConstraintLayout btnConfirm;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewDivider;

  public DialogDownloadRewardAdBinding(@NonNull ConstraintLayout root,
      @NonNull Button btnCancel,
      @NonNull ConstraintLayout btnConfirm,
      @NonNull View divider2,
      @NonNull TextView tv,
      @NonNull TextView tvDialogMsg,
      @NonNull TextView tvDialogTitle,
      @NonNull View view1,
      @NonNull View viewDivider) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divider2 = divider2;
    this.tv = tv;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
    this.view1 = view1;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
