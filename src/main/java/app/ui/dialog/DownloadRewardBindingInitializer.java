/*
 * Zero-argument Kotlin function object that inflates dialog_download_reward_ad and turns it into a
 * DownloadRewardAdBinding. invoke looks up eight child views by id in a fixed order, nesting each
 * lookup inside the success of the one before. It returns the binding only when all eight are
 * present; the first missing view ends the chain with a NullPointerException naming its id. Each
 * call inflates a new, separate view tree.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DownloadRewardAdBinding;

import com.findtv.xmys.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadRewardBindingInitializer extends Lambda implements Function0 {
    public final Context context;

    public DownloadRewardBindingInitializer(Context context) {
        // Passes arity 0 to Kotlin's Lambda base class, matching Function0.
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Inflated with no parent and not attached, so the call returns the layout's own top view,
        // which is why it can be cast to ConstraintLayout below.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_download_reward_ad, null, false);
        // findViewById searches the whole inflated tree; a view of the wrong widget type fails its
        // cast with ClassCastException rather than returning null.
        Button button = (Button) inflate.findViewById(R.id.btn_cancel);
        if (button != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.btn_confirm);
            if (constraintLayout != null) {
                View findViewById = inflate.findViewById(R.id.divider2);
                if (findViewById != null) {
                    TextView textView = (TextView) inflate.findViewById(R.id.tv);
                    if (textView != null) {
                        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_dialog_msg);
                        if (textView2 != null) {
                            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_dialog_title);
                            if (textView3 != null) {
                                View findViewById2 = inflate.findViewById(R.id.view1);
                                if (findViewById2 != null) {
                                    View findViewById3 = inflate.findViewById(R.id.view_divider);
                                    if (findViewById3 != null) {
                                        // Reached only when all eight lookups succeed; the root
                                        // cast fails if the layout's top view is not a
                                        // ConstraintLayout.
                                        return new DownloadRewardAdBinding((ConstraintLayout) inflate, button, constraintLayout, findViewById, textView, textView2, textView3, findViewById2, findViewById3);
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.view_divider)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.view1)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_dialog_title)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_dialog_msg)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.divider2)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btn_confirm)));
        }
        // The cancel button is checked first, so its absence is reported even when later views are
        // missing too; each throw above likewise names only the first missing view in lookup
        // order.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btn_cancel)));
    }
}
