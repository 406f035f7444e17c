// Stand-in: YouTubePlayerView of the YouTube Android Player API (not served, and it cannot run
// here): an empty frame; d.b(view, key, listener) reports, on the main thread, a stand-in player
// that only keeps what it was asked to load.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import youtube.YouTubePlayerImpl;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public final Initializer d = new Initializer();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final class Initializer {
        public void b(YouTubePlayerView view, String developerKey, YouTubePlayer.OnInitializedListener listener) {
            // Always reports success, ignoring developerKey; the library can fail, as when the
            // YouTube service is missing.
            view.post(() -> listener.onInitializationSuccess(view, new YouTubePlayerImpl(), false));
        }
    }
}
