/*
 * Shows a bottom-anchored, full-width list of video qualities built from videoUrls, with a cancel
 * text below it. VideoQualityBindingFactory creates the binding lazily. onCreate makes it the
 * content view, gives the RecyclerView a VideoQualityAdapter, and wires the cancel handler.
 * onStart then reshapes the window on each start.
 */
package app.ui.dialog;

import kotlin.Lazy;
import app.search.VideoQualityAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.findtv.xmys.R;
import com.video.common.bean.VideoPlayBean;

import databinding.MigrationSet;

import java.util.ArrayList;

import kotlin.LazyKt;

public final class VideoQualityDialog extends Dialog {
    public static final int DEFAULT_STYLE = 0;
    public VideoQualityAdapter.OnQualityClickListener onSelectionListener;
    /**
     * Read only in onCreate, so set videoUrls and onSelectionListener before the dialog is first
     * shown. If videoUrls is null, the recycler gets no adapter.
     */
    public ArrayList<VideoPlayBean.VideoUrlInfo> videoUrls;
    public final Lazy binding$delegate;

    // Bit 2 of defaultsMask selects the common dialog style instead of themeResId.
    public VideoQualityDialog(final Context context, int themeResId, int defaultsMask) {
        // For example, a defaultsMask of 2 or 3 uses CommonDialogStyle and ignores themeResId,
        // while 0 or 1 uses themeResId.
        super(context, (defaultsMask & 2) != 0 ? R.style.CommonDialogStyle : themeResId);
        this.binding$delegate = LazyKt.lazy(new VideoQualityBindingFactory(context));
    }

    public final MigrationSet getBinding() {
        return (MigrationSet)this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding call runs the factory and inflates the layout. Later calls return
        // the same binding.
        this.setContentView(getBinding().root);
        this.setCanceledOnTouchOutside(false);
        if (this.videoUrls != null) {
            RecyclerView recyclerView = getBinding().recycler;
            Context context = this.getContext();
            // The layout manager is set only when videoUrls is present. With no videoUrls, the
            // recycler has neither a layout manager nor an adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            VideoQualityAdapter videoQualityAdapter = new VideoQualityAdapter(this.videoUrls);
            // The listener is copied once, so assigning onSelectionListener after onCreate does not
            // reach this adapter.
            videoQualityAdapter.listener = this.onSelectionListener;
            getBinding().recycler.setAdapter(videoQualityAdapter);
        }
        getBinding().tvCancel.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window != null) {
            // Clearing the decor view's padding, together with the full width below, lets the
            // content reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the full width and is
            // only as tall as its content.
            params.width = -1;
            params.height = -2;
            window.setAttributes(params);
        }
    }

}
