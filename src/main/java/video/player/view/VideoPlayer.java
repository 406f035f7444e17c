/*
 * Playback contract used by the overlay. It covers start, pause, seek and stop, settings for
 * speed, radio and clarity, positions and duration as longs, muting, and the list of clarity
 * options for the video tracks.
 */
package video.player.view;

import app.player.ui.ClarityOption;

import java.util.ArrayList;

public interface VideoPlayer {

    boolean isPlaying();

    boolean isBuffering();

    void start();

    void pause();

    void setSpeed(float speed);

    void setRadio(int radio);

    void setClarity(int clarity);

    void seekTo(long time);

    void stop();

    long getCurrentPosition();

    long getBufferedPosition();

    long getDuration();

    void setMuted(boolean mute);

    ArrayList<ClarityOption> getVideoTrackInfoList();
}
