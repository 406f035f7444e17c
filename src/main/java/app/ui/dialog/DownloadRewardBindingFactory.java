/*
 * Builds the view binding for the download reward dialog: invoke inflates the layout, looks up its
 * eight required children one after another, and wraps them in a DialogDownloadRewardAdBinding.
 * DownloadRewardDialog passes an instance to LazyKt.lazy, so invoke runs on that dialog's first
 * getBinding call, which its onCreate makes. If any child is missing, the chain stops with a
 * NullPointerException that names it.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.findtv.xmys.R;

import databinding.DialogDownloadRewardAdBinding;



import androidx.viewbinding.ViewBindings;

public final class DownloadRewardBindingFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {

        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // which the binding later casts to ConstraintLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_reward_ad, null, false);
        // id is set to each ID before its lookup, so if a lookup fails, the code after the nested
        // ifs reports exactly the view that was missing.
        int id = R.id.btn_cancel;
        Object child = ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (child != null) {
            Button btnCancel = (Button)child;
            id = R.id.btn_confirm;
            Object next = ViewBindings.findChildViewById(view, R.id.btn_confirm);
            if (next != null) {
                // btn_confirm is bound as a ConstraintLayout, not a Button, so the confirm click
                // listener in DownloadRewardDialog attaches to this container.
                ConstraintLayout btnConfirm = (ConstraintLayout)next;
                id = R.id.divider2;
                next = ViewBindings.findChildViewById(view, R.id.divider2);
                if (next != null) {
                    View divider2 = (View)next;
                    id = R.id.tv;
                    next = ViewBindings.findChildViewById(view, R.id.tv);
                    if (next != null) {
                        TextView tv = (TextView)next;
                        id = R.id.tv_dialog_msg;
                        next = ViewBindings.findChildViewById(view, R.id.tv_dialog_msg);
                        if (next != null) {
                            TextView tvDialogMsg = (TextView)next;
                            id = R.id.tv_dialog_title;
                            next = ViewBindings.findChildViewById(view, R.id.tv_dialog_title);
                            if (next != null) {
                                TextView tvDialogTitle = (TextView)next;
                                id = R.id.view1;
                                next = ViewBindings.findChildViewById(view, R.id.view1);
                                if (next != null) {
                                    View view1 = (View)next;
                                    id = R.id.view_divider;
                                    next = ViewBindings.findChildViewById(view, R.id.view_divider);
                                    if (next != null) {
                                        View viewDivider = (View)next;
                                        DialogDownloadRewardAdBinding binding = new DialogDownloadRewardAdBinding((ConstraintLayout)view, btnCancel, btnConfirm, divider2, tv, tvDialogMsg, tvDialogTitle, view1, viewDivider);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if tv is absent, id is still
        // R.id.tv and the message ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DownloadRewardBindingFactory(Context context) {
        // super(0) gives the arity of a function that takes no arguments, matching Function0.
        super(0);
        this.context = context;
    }
}
