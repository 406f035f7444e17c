// Stand-in: the YouTube Android Player API's binder wrapper of the player event listener (renamed internal.l_2);
// it only holds the client and the listener.
package com.google.android.youtube.player.internal;

import youtube.PlayerClient;

public final class l_2 {
    public final PlayerClient client;
    public final com.google.android.youtube.player.c_2.b_2 listener;

    public l_2(PlayerClient client, com.google.android.youtube.player.c_2.b_2 listener) {
        this.client = client;
        this.listener = listener;
    }
}
