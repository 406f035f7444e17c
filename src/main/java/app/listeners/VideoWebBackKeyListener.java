/*
 * Key listener that lets the back key walk the WebView's own history. Only a back key-down with
 * history available calls goBack and returns true. Any other event returns false, so the key goes
 * on to the default handling.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.video.VideoWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoWebBackKeyListener implements View.OnKeyListener {
    public final VideoWebActivity activity;

    public VideoWebBackKeyListener(VideoWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        VideoWebActivity activity = this.activity;
        int i = VideoWebActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean handled;
        // Checking ACTION_DOWN keeps a single press from going back twice, because the matching
        // key-up arrives as a separate event.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && activity.getBinding().webView.canGoBack()) {
            activity.getBinding().webView.goBack();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
