/*
 * Builds the confirm dialog's binding by inflating the web-parse dialog layout and finding its two
 * buttons, checkbox, message, title and divider. It is the initializer for ConfirmDialog's lazy
 * binding, so it runs on first access. The found views are wrapped with the root cast to
 * ConstraintLayout. If any view is missing, it throws a NullPointerException that names the
 * missing resource.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.findtv.xmys.R;
import app.ui.binding.ItemConstraintBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmBinderFactory extends Lambda implements Function0 {

    public final Context context;

    public ConfirmBinderFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Inflated with no parent and not attached; the dialog attaches the root through
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_web_parse, null, false);
        // Each required view is looked up in turn; the first missing one is reported by name
        int id = R.id.btn_cancel;
        Button cancelButton = (Button) view.findViewById(id);
        if (cancelButton != null) {
            id = R.id.btn_confirm;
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
                                // The root must be a ConstraintLayout, otherwise this cast throws
                                // ClassCastException.
                                return new ItemConstraintBinding((ConstraintLayout) view, cancelButton, confirmButton,
                                        checkBox, messageView, titleView, divider);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the name of the id whose lookup failed, since id is reassigned before each
        // lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
