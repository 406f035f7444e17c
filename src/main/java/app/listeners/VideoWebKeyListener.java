/*
 * Makes the Back key move back through the WebView's page history before it reaches the activity.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.video.VideoWebActivity;

public final class VideoWebKeyListener implements View.OnKeyListener {
    public final VideoWebActivity activity;

    public VideoWebKeyListener(VideoWebActivity videoWebActivity) {
        this.activity = videoWebActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int k, KeyEvent event) {
        boolean handled;
        // Back key navigates inside the web view while it has history
        if (event.getAction() == 0 && k == 4 && this.activity.getBinding().webView.canGoBack()) {
            this.activity.getBinding().webView.goBack();
            handled = true;
        } else {
            handled = false;
        }
        // Returning false once there is no history lets the activity handle Back normally.
        return handled;
    }
}
