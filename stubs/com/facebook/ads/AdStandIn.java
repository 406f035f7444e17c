// Stand-in: test switch and helpers shared by this folder's stand-ins for Facebook Audience Network; not part of the SDK.
package com.facebook.ads;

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

    /** Reports loaded or, when failLoads is set, AdError.NO_FILL to the listener after a short delay. */
    static void load(Ad ad, AdListener listener, Runnable onLoaded) {
        later(() -> {
            if (listener == null) {
                return;
            }
            if (failLoads) {
                listener.onError(ad, AdError.NO_FILL);
            } else {
                onLoaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }

    /**
     * Shows a plain dialog with the word "Ad" over the context's activity; onDismissed runs when it
     * is dismissed. Built from a non-activity context, the ad has nothing to show on and is
     * dismissed by itself after a short delay.
     */
    static boolean showFullScreen(Context context, Runnable onShown, Runnable onDismissed) {
        if (!(context instanceof Activity)) {
            onShown.run();
            later(onDismissed);
            return true;
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(context));
        dialog.setOnDismissListener(d -> onDismissed.run());
        dialog.show();
        onShown.run();
        return true;
    }
}
