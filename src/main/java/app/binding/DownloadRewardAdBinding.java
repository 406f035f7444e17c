/*
 * Keeps references to a cancel button, a confirm area that is a ConstraintLayout rather than a
 * Button, and three plain views, all under a ConstraintLayout root.
 * DownloadRewardBindingInitializer inflates the layout and calls this constructor only after every
 * view is found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// viewBinding
public final class DownloadRewardAdBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button btnCancel;

  public final ConstraintLayout btnConfirm;

  public final View divider2;

  public final View view1;

  public final View viewDivider;

  public DownloadRewardAdBinding(ConstraintLayout rootView, Button btnCancel,
      ConstraintLayout btnConfirm, View divider2, TextView tv, TextView tvDialogMsg,
      TextView tvDialogTitle, View view1, View viewDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divider2 = divider2;
    this.view1 = view1;
    this.viewDivider = viewDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
