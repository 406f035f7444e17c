// Stand-in: test switch and helpers shared by this folder's stand-ins for AppLovin MAX; not part of the SDK.
package com.applovin.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdStandIn {
    /** Only tests set this: every load of this network then reports a failure. */
    public static boolean failLoads;
    public static final long DELAY_MS = 300;
    public static final int NO_FILL = 204;

    private AdStandIn() {
    }

    public static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, DELAY_MS);
    }

    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Shows a plain dialog with the word "Ad"; onDismissed runs when it is dismissed. */
    public static void showFullScreen(Activity activity, Runnable onShown, Runnable onDismissed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(activity));
        dialog.setOnDismissListener(d -> onDismissed.run());
        dialog.show();
        onShown.run();
    }
}
