// Stand-in: YouTubePlayer of the YouTube Android Player API (not served, and it cannot run here),
// with the listener interfaces under the method names the page's listeners implement.
package com.google.android.youtube.player;

/**
 * Declares none of the library's player methods, such as loadVideo or play.
 */
public interface YouTubePlayer extends c_2 {
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** d = onPlaying, c = onPaused, b = onStopped */
    interface PlaybackEventListener {
        void d();

        void c();

        void b();

        void onBuffering(boolean buffering);

        void onSeekTo(int position);
    }

    /** b = onLoading */
    interface PlayerStateChangeListener {
        void b();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum ErrorReason {
        NETWORK_ERROR,
        NOT_PLAYABLE,
        UNKNOWN
    }
}
