// Stand-in for com.facebook.ads.MediaView (Facebook Audience Network): an empty frame.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, so no playback events ever reach the listener.
     */
    public void setListener(MediaViewListener listener) {
    }

    public void destroy() {
    }
}
