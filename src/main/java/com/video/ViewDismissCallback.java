/*
 * Wraps a VideoDownloadActivity in a zero-argument Kotlin function whose id picks one of two
 * dismiss actions, each run only while the activity is neither finishing nor destroyed. Id 0
 * closes just the progress dialog, and id 1 also marks the activity dismissed and closes its ad
 * dialog.
 */
package com.video;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewDismissCallback extends Lambda implements Function0 {
    public final int id;
    public final Object receiver;

    @Override
    public final Object invoke() {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Any id other than 0 or 1 ends here with a NullPointerException, since throw null
                // throws one.
                throw null;
            }
            if (!((VideoDownloadActivity) receiver).isFinishing() && !((VideoDownloadActivity) receiver).isDestroyed()) {
                VideoDownloadActivity activity = (VideoDownloadActivity) receiver;
                activity.dismissed = true;
                Dialog dialog = activity.adDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((VideoDownloadActivity) receiver).dismissProgressDialog();
            }
            return Unit.INSTANCE;
        }
        if (!((VideoDownloadActivity) receiver).isFinishing() && !((VideoDownloadActivity) receiver).isDestroyed()) {
            ((VideoDownloadActivity) receiver).dismissProgressDialog();
        }
        return Unit.INSTANCE;
    }

    public ViewDismissCallback(int id, Object receiver) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.id = id;
        this.receiver = receiver;
    }
}
