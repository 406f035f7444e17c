/*
 * Builds the MigrationSet binding for the video quality dialog: invoke inflates
 * dl_dialog_video_quality without a parent, finds recycler and then tvCancel, and wraps both with
 * the root cast to RelativeLayout. VideoQualityDialog wraps an instance in LazyKt.lazy, so this
 * runs on that dialog's first getBinding call.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;

import databinding.MigrationSet;



import androidx.viewbinding.ViewBindings;

public final class VideoQualityBindingFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {

        View view = LayoutInflater.from(context).inflate(R.layout.dl_dialog_video_quality, null, false);
        int id = R.id.recycler;
        Object found = ViewBindings.findChildViewById(view, R.id.recycler);
        if (found != null) {
            RecyclerView recycler = (RecyclerView)found;
            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
            if (tvCancel != null) {
                MigrationSet binding = new MigrationSet((RelativeLayout)view, recycler, tvCancel);
                return binding;
            }
        }

        // id still names whichever lookup failed. For example, it is R.id.tvCancel when recycler
        // was found but tvCancel was not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public VideoQualityBindingFactory(Context context) {
        super(0);
        this.context = context;
    }
}
