package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.findtv.xmys.R;


/**
 * Plain loading dialog with no size override, so the window keeps its themed size.
 */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, 0, 2);
    }

    public LoadingDialog(Context context, int themeResId, int i) {
        // Bit 2 of the mask means no theme was passed, so the common style is used
        super(context, ((i & 2) != 0 ? R.style.CommonDialogStyle : themeResId));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Only touches outside the window are blocked; the back key can still cancel.
        setCanceledOnTouchOutside(false);
    }

}
