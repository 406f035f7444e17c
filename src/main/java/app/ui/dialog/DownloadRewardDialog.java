package app.ui.dialog;

import kotlin.Lazy;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.base.OnNoDoubleClickListener;


import com.findtv.xmys.R;

import databinding.DialogDownloadRewardAdBinding;

import kotlin.LazyKt;

/**
 * A fixed-size reward prompt. The confirm button forwards to clickListener, and cancel gets a
 * CloseActivityClickListener.
 */
public final class DownloadRewardDialog extends Dialog {
    public static final int DEFAULT_STYLE = 0;
    public OnNoDoubleClickListener clickListener;
    public final Lazy binding$delegate;

    // Bit 2 of style selects the common dialog style instead of themeResid.
    public DownloadRewardDialog(Context context, int themeResid, int style) {
        super(context, (style & 2) != 0 ? R.style.CommonDialogStyle : themeResid);
        this.binding$delegate = LazyKt.lazy(new DownloadRewardBindingFactory(context));
    }

    public final DialogDownloadRewardAdBinding getBinding() {
        return (DialogDownloadRewardAdBinding)this.binding$delegate.getValue();
    }

    /**
     * Similar to {@link Activity#onCreate}, you should initialize your dialog
     * in this method, including calling {@link #setContentView}.
     * @param savedInstanceState If this dialog is being reinitialized after a
     *     the hosting activity was previously shut down, holds the result from
     *     the most recent call to {@link #onSaveInstanceState}, or null if this
     *     is the first time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getBinding().root);
        setCanceledOnTouchOutside(false);
        getBinding().btnCancel.setOnClickListener(new CloseActivityClickListener(this));
        getBinding().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            public void onClick(View v) {
                OnNoDoubleClickListener.NoDoubleClickHelper.dispatchClick(this, v);
            }

            @Override
            public void onNoDoubleClick(View v) {
                // clickListener is read at click time, so it can be set or replaced after
                // onCreate. When it is null, confirm does nothing.
                OnNoDoubleClickListener clickListener;
                if((clickListener = DownloadRewardDialog.this.clickListener) != null) {
                    clickListener.onNoDoubleClick(v);
                }
            }
        });
    }


    @Override
    public void onStart() {
        // The size is reapplied on every start, so the 300 × 230 dp box holds each time the dialog
        // is shown.
        super.onStart();
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding. At density 2.75, 230 dp gives 632.5 + 0.5 = 633 px, and
        // 300 dp gives 825 + 0.5 = 825.5, truncated to 825 px.
        int height = (int) (density * (float)230 + 0.5f);
        context = getContext();
        density = context.getResources().getDisplayMetrics().density;
        int width = (int) (density * (float)300 + 0.5f);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }
}
