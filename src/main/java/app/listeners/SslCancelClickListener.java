/*
 * Cancel button for the web screen's SSL error dialog. It calls cancel on the stored
 * SslErrorHandler if there is one, then dismisses the activity's dialog when one exists.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.video.VideoWebActivity;

public final class SslCancelClickListener implements View.OnClickListener {
    public final SslErrorHandler handler;
    public final VideoWebActivity webActivity;

    public SslCancelClickListener(SslErrorHandler handler, VideoWebActivity webActivity) {
        this.handler = handler;
        this.webActivity = webActivity;
    }

    @Override
    public final void onClick(View v) {
        if (handler != null) handler.cancel();
        Dialog dialog = webActivity.dialog;
        if (dialog != null) dialog.dismiss();
    }
}
