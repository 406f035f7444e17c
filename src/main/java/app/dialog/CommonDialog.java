/*
 * Shows a fixed-size message dialog with two buttons, built from a lazily inflated binding.
 * setContent stores the text and listeners in fields and also pushes them into the views at once.
 * onCreate repeats the same push after setting the content view, so content set before or after
 * creation reaches the views. A button whose listener is null is hidden. onStart sizes the window
 * to 300 by 204 dp and stops outside touches from cancelling it.
 */
package app.dialog;

import kotlin.LazyKt;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.findtv.xmys.R;
import app.ui.binding.ItemTwoButtonBinding;

import kotlin.Lazy;

public final class CommonDialog extends Dialog {

    /**
     * Passing mask 2 makes the theme argument of 0 unused and applies the common dialog style.
     */
    public CommonDialog(Context context) {
        this(context, 0, 2);
    }

    public CommonDialog(Context context, int themeResId, int i) {
        // Bit 2 of the mask means no theme was passed, so the common style is used
        super(context, ((i & 2) != 0 ? R.style.CommonDialogStyle : themeResId));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The factory inflates the layout only on the first getBinding call, using this
        // constructor's context.
        binding = LazyKt.lazy(new CommonDialogBinderFactory(context));
    }

    public final Lazy binding;

    public String message;

    public String firstButtonText;

    public String secondButtonText;

    public View.OnClickListener firstButtonListener;

    public View.OnClickListener secondButtonListener;

    public final ItemTwoButtonBinding getBinding() {
        return (ItemTwoButtonBinding) binding.getValue();
    }

    /**
     * firstButtonText and firstButtonListener go to the binding's secondButton, and the second
     * pair goes to firstButton. msg must be non-null. Empty button text keeps the layout's label.
     * A button made GONE here stays hidden, because a later call with a listener only sets the
     * listener and does not change visibility.
     */
    public final void setContent(String msg,
                                 String firstButtonText,
                                 View.OnClickListener firstButtonListener,
                                 String secondButtonText,
                                 View.OnClickListener secondButtonListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        this.secondButtonText = secondButtonText;
        message = msg;
        this.firstButtonText = firstButtonText;
        this.firstButtonListener = firstButtonListener;
        this.secondButtonListener = secondButtonListener;
        getBinding().titleText.setText(msg);
        if (!TextUtils.isEmpty(firstButtonText)) {
            getBinding().secondButton.setText(firstButtonText);
        }

        if (!TextUtils.isEmpty(secondButtonText)) {
            getBinding().firstButton.setText(secondButtonText);
        }

        if (firstButtonListener == null) {
            getBinding().secondButton.setVisibility(View.GONE);
        } else {
            getBinding().secondButton.setOnClickListener(firstButtonListener);
        }
        if (secondButtonListener == null) {
            getBinding().firstButton.setVisibility(View.GONE);
        } else {
            getBinding().firstButton.setOnClickListener(secondButtonListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // Applies the fields stored by an earlier setContent call; if setContent was never called,
        // message is null here.
        getBinding().titleText.setText(message);
        if (!TextUtils.isEmpty(firstButtonText)) {
            getBinding().secondButton.setText(firstButtonText);
        }

        if (!TextUtils.isEmpty(secondButtonText)) {
            getBinding().firstButton.setText(secondButtonText);
        }

        if (firstButtonListener == null) {
            getBinding().secondButton.setVisibility(View.GONE);
        } else {
            getBinding().secondButton.setOnClickListener(firstButtonListener);
        }

        if (secondButtonListener == null) {
            getBinding().firstButton.setVisibility(View.GONE);
        } else {
            getBinding().firstButton.setOnClickListener(secondButtonListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        {
            int width;

            final Context context = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // dp become pixels with rounding: at density 2.0, 204 * 2.0 + 0.5 = 408.5, truncated
            // to 408 px tall, and 300 dp becomes 600 px wide.
            int height = (int) (204.0F * displayMetrics.density + 0.5F);
            final Context context1 = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context1, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context1, "context");
            DisplayMetrics displayMetrics1 = context1.getResources().getDisplayMetrics();
            width = (int) (300.0F * displayMetrics1.density + 0.5F);
            final Window window = getWindow();
            // Throws if the dialog has no window at this point, instead of skipping the resize.
            kotlin.jvm.internal.Intrinsics.checkNotNull(window);

            window.setLayout(width, height);
            setCanceledOnTouchOutside(false);
        }
    }

}
