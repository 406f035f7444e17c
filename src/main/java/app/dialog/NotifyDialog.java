/*
 * Shows a notice with a message, one button and a checkbox, on a lazily inflated binding. The
 * caller sets message before creation. onCreate wires the button to dismiss the dialog and the
 * checkbox to a listener that reads checkedValue at toggle time, so checkedValue can still change
 * after creation. onStart sizes the window to 300 by 260 dp and blocks cancel by outside touch.
 */
package app.dialog;

import kotlin.LazyKt;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import com.findtv.xmys.R;
import app.ui.binding.ItemButtonCheckBoxBinding;

import kotlin.Lazy;

public final class NotifyDialog extends Dialog {

    public NotifyDialog(Context context, int themeResId, int i) {
        // Bit 2 of the mask means no theme was passed, so the common style is used
        super(context, ((i & 2) != 0 ? R.style.CommonDialogStyle : themeResId));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        binding = LazyKt.lazy(new NotifyBinderFactory(context));
    }

    public final Lazy binding;

    public String message;

    /**
     * This value is saved when the box is checked; while it is null, the checkbox saves nothing.
     */
    public Integer checkedValue;

    public final ItemButtonCheckBoxBinding getBinding() {
        return (ItemButtonCheckBoxBinding) binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        getBinding().titleText.setText(message);
        getBinding().button.setOnClickListener(new NotifyDismissListener(this));
        getBinding().checkBox.setOnCheckedChangeListener(new NotifyCheckedListener(this));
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
            // At density 1.5 this gives 260 * 1.5 + 0.5 = 390.5, truncated to 390 px tall, and 450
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

}
