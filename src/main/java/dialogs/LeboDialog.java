/*
 * The binding is inflated in the constructor, so getBinding() returns real views even before the
 * dialog is shown; onCreate only installs its root.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.findtv.xmys.R;
import app.binding.LeboDialogBinding;

/**
 * Cast dialog shown while the player hands its video to a cast target. Its loading layout is
 * hidden by the player's dismiss listener.
 */
public final class LeboDialog extends Dialog {

    public LeboDialog(Context context, int themeResId, int i) {
        // Bit 2 of the mask means no theme was passed, so the common style is used
        super(context, ((i & 2) != 0 ? R.style.CommonDialogStyle : themeResId));
        binding = LeboDialogBinding.inflate(LayoutInflater.from(context));
    }

    private final LeboDialogBinding binding;

    public final LeboDialogBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog calls onCreate once, on its first show, so the same binding's root stays the
        // content for every later show.
        setContentView(binding.getRoot());
    }
}
