/*
 * Builds its binding at construction and applies message and both listeners to it when the dialog
 * is first created. They therefore have to be set before show.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.findtv.xmys.R;
import app.binding.ProgressDialogBinding;

/**
 * Message dialog with confirm and cancel buttons, shown while a video address is being checked.
 */
public final class ProgressDialog extends Dialog {

    /**
     * e.g. i of 2 or 3 picks CommonDialogStyle, and i of 0 keeps themeResId.
     */
    public ProgressDialog(Context context, int themeResId, int i) {
        // Bit 2 of the mask means no theme was passed, so the common style is used
        super(context, ((i & 2) != 0 ? R.style.CommonDialogStyle : themeResId));
        binding = ProgressDialogBinding.inflate(LayoutInflater.from(context));
    }

    private final ProgressDialogBinding binding;

    public String message;

    public View.OnClickListener confirmListener;

    public View.OnClickListener cancelListener;

    public final ProgressDialogBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        // A null message shows empty text. Later changes to message or the listeners reach the
        // views only through getBinding.
        binding.tvMessage.setText(message);
        binding.btnConfirm.setOnClickListener(confirmListener);
        binding.btnCancel.setOnClickListener(cancelListener);
    }
}
