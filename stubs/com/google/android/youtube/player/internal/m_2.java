// Stand-in: the YouTube Android Player API's binder wrapper of the player state listener (renamed internal.m_2);
// it only holds the client and the listener.
package com.google.android.youtube.player.internal;

import youtube.PlayerClient;

public final class m_2 {
    public final PlayerClient client;
    public final com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener listener;

    public m_2(PlayerClient client, com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener listener) {
        this.client = client;
        this.listener = listener;
    }
}
