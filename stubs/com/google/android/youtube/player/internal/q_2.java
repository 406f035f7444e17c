// Stand-in: the unchecked wrapper of a RemoteException in the YouTube Android Player API (renamed
// internal.q_2).
package com.google.android.youtube.player.internal;

public class q_2 extends IllegalStateException {
    public q_2(Throwable cause) {
        super(cause);
    }
}
