// Stand-in: the YouTube Android Player API's binder wrapper of the playback event listener (renamed internal.n_2);
// it only holds the client and the listener.
package com.google.android.youtube.player.internal;

import youtube.PlayerClient;

public final class n_2 {
    public final PlayerClient client;
    public final com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener listener;

    public n_2(PlayerClient client, com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener listener) {
        this.client = client;
        this.listener = listener;
    }
}
