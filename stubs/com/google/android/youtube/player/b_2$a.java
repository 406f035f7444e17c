// Stand-in: the switch map javac made for YouTubeInitializationResult (renamed b_2) in the YouTube
// Android Player API; entries 1 to 3 are the results a user can recover from.
package com.google.android.youtube.player;

public final class b_2$a {
    public static final int[] $SwitchMap$com$google$android$youtube$player$b_2 = new int[YouTubeInitializationResult.values().length];

    static {
        $SwitchMap$com$google$android$youtube$player$b_2[YouTubeInitializationResult.SERVICE_MISSING.ordinal()] = 1;
        $SwitchMap$com$google$android$youtube$player$b_2[YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED.ordinal()] = 2;
        $SwitchMap$com$google$android$youtube$player$b_2[YouTubeInitializationResult.SERVICE_DISABLED.ordinal()] = 3;
    }

    private b_2$a() {
    }
}
