/*
 * Builds the notify dialog's binding by inflating the notify layout and finding its single button,
 * checkbox, message, title and divider. It is the initializer for NotifyDialog's lazy binding, so
 * it runs on first access. The views are wrapped with the root cast to RelativeLayout. A missing
 * view raises a NullPointerException with that view's resource name.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.findtv.xmys.R;
import app.ui.binding.ItemButtonCheckBoxBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyBinderFactory extends Lambda implements Function0 {

    public final Context context;

    public NotifyBinderFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Inflated with no parent and not attached; NotifyDialog gives it a parent through
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notify, null, false);
        // Each required view is looked up in turn; the first missing one is reported by name
        int id = R.id.btn_confirm;
        Button confirmButton = (Button) view.findViewById(id);
        if (confirmButton != null) {
            id = R.id.checkbox;
            CheckBox checkBox = (CheckBox) view.findViewById(id);
            if (checkBox != null) {
                id = R.id.tv_dialog_msg;
                TextView messageView = (TextView) view.findViewById(id);
                if (messageView != null) {
                    id = R.id.tv_dialog_title;
                    TextView titleView = (TextView) view.findViewById(id);
                    if (titleView != null) {
                        id = R.id.view_divider;
                        View divider = view.findViewById(id);
                        if (divider != null) {
                            // The root must be a RelativeLayout, otherwise this cast throws
                            // ClassCastException.
                            return new ItemButtonCheckBoxBinding((RelativeLayout) view, confirmButton, checkBox,
                                    messageView, titleView, divider);
                        }
                    }
                }
            }
        }
        // id holds the last id tried, which is the one that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
