/*
 * Shows a confirm dialog with a message, continue and cancel buttons, and a checkbox, on a lazily
 * inflated binding. Callers fill message and the two listeners before the dialog is created,
 * because onCreate reads them only once. Toggling the checkbox is handled by the shared
 * SettingCheckListener, which writes the checked state to preferences. onStart sizes the window to
 * 300 by 260 dp when a window exists and blocks cancel by outside touch.
 */
package app.dialog;

import kotlin.LazyKt;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.findtv.xmys.R;
import app.ui.binding.ItemConstraintBinding;

import kotlin.Lazy;

public final class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, int themeResId, int i) {
        // Bit 2 of the mask means no theme was passed, so the common style is used
        super(context, ((i & 2) != 0 ? R.style.CommonDialogStyle : themeResId));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        binding = LazyKt.lazy(new ConfirmBinderFactory(context));
    }

    public final Lazy binding;

    public String message;

    public View.OnClickListener continueListener;

    public View.OnClickListener cancelListener;

    /** Read by CompoundCheckedListener's dialog branch; nothing in this version sets it, so that branch stores nothing. */
    public Integer selectedValue;

    public final ItemConstraintBinding getBinding() {
        return (ItemConstraintBinding) binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        getBinding().titleText.setText(message);
        // continueListener goes on secondButton and cancelListener on firstButton. Null listeners
        // are assigned as given, and no button is hidden.
        getBinding().secondButton.setOnClickListener(continueListener);
        getBinding().firstButton.setOnClickListener(cancelListener);
        getBinding().secondButton.setText("\u7ee7\u7eed");
        // A single shared listener with no per-dialog state, so the checkbox does not read
        // selectedValue.
        getBinding().checkBox.setOnCheckedChangeListener(SettingCheckListener.INSTANCE);
    }

    @Override
    public void onStart() {
        super.onStart();
        {
            int width;
            int height;

            final Context context = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // At density 3.0 this gives 260 * 3.0 + 0.5 = 780.5, truncated to 780 px tall, and 900
            // px wide.
            height = (int) (260.0F * displayMetrics.density + 0.5F);

            final Context context1 = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context1, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context1, "context");
            DisplayMetrics displayMetrics1 = context1.getResources().getDisplayMetrics();
            width = (int) (300.0F * displayMetrics1.density + 0.5F);
            Window window = getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
            setCanceledOnTouchOutside(false);
        }
    }

    public static final int DEFAULT_VALUE = 0;

}
