/*
 * Click handler that ends the main screen by calling finish on the stored activity, with no dialog
 * dismissal beforehand.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.video.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainCloseClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity2 = this.activity;
        int i = MainActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // finish only requests closing, and the system tears the activity down afterwards.
        activity2.finish();
    }
}
