/*
 * Zero-argument Kotlin function object that inflates dl_dialog_video_quality and returns a
 * VideoQualityBinding once the recycler and the cancel text are both found. The recycler is
 * checked before tvCancel, and the first one missing is named in a NullPointerException.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.VideoQualityBinding;

import com.findtv.xmys.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoQualityBindingInitializer extends Lambda implements Function0 {
    public final Context context;

    public VideoQualityBindingInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Inflated without a parent, so the call returns the layout's top view, which becomes the
        // binding's RelativeLayout root.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dl_dialog_video_quality, null, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
        if (recyclerView != null) {
            TextView textView = (TextView) inflate.findViewById(R.id.tvCancel);
            if (textView != null) {
                // Fails with ClassCastException if the layout's top view is not a RelativeLayout.
                return new VideoQualityBinding((RelativeLayout) inflate, recyclerView, textView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvCancel)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recycler)));
    }
}
