/*
 * Click handler for the main screen that closes the confirm dialog through dismissConfirmDialog.
 * It does not finish the activity or navigate anywhere.
 */
package app.listeners;

import android.view.View;

import com.video.MainActivity;

import app.crypto.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainBackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is held through its BaseActivity supertype because only the dialog
        // dismissal is called.
        BaseActivity baseActivity = this.activity;
        int i = MainActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        baseActivity.dismissConfirmDialog();
    }
}
