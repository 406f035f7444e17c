// Stand-in: the YouTube Android Player API's player (renamed youtube.YouTubePlayerImpl; the same
// class as youtube.PlayerClient under the name the shared callback uses).
package youtube;

import com.google.android.youtube.player.YouTubePlayer;

public final class YouTubePlayerImpl extends PlayerClient implements YouTubePlayer {
}
