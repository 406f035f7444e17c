/*
 * The player's side of the controller link: play state, position, buffering, speed, clarity, ratio
 * and reload. VideoPlayerBase implements it, so the controller can drive any such player.
 */
package media;

import app.episodes.ClarityOption;

import java.util.ArrayList;

/**
 * What the controller view drives on the player: play state, position, speed, clarity, ratio and
 * reloading the current path.
 */
public interface MediaPlayerControl {
    boolean isPrepared();

    boolean isPlaying();

    void start();

    void pause();

    void seekTo(long msec);

    long getCurrentPosition();

    long getDuration();

    long getBufferedPosition();

    void setSpeed(float speed);

    void setClarity(int index);

    void setRadio(int ratio);

    ArrayList<ClarityOption> getVideoTrackInfoList();

    /**
     * Loads the current path again, after an error or for a replay.
     */
    void reload();
}
