/*
 * Inflates dialog_common without a parent and looks up the message text and both buttons once, so
 * that ProgressDialog can fill them in onCreate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.findtv.xmys.R;

// viewBinding of dialog_common as the message dialog reads it
public final class ProgressDialogBinding implements ViewBinding {
  public final View rootView;

  public final TextView tvMessage;

  public final Button btnConfirm;

  public final Button btnCancel;

  public ProgressDialogBinding(View rootView) {
    this.rootView = rootView;
    // The message view's id is tv_dialog_msg. Each lookup gives null if the id is missing, and a
    // view of another class under these ids throws ClassCastException here.
    this.tvMessage = rootView.findViewById(R.id.tv_dialog_msg);
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
    this.btnCancel = rootView.findViewById(R.id.btn_cancel);
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater) {
    return new ProgressDialogBinding(inflater.inflate(R.layout.dialog_common, null, false));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
