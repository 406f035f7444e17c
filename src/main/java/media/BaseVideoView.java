/*
 * Abstract RelativeLayout that fixes the controller's contract: subclasses lay out the controls,
 * while the player view attaches through setPlayer and the listener setters. The controller drives
 * playback only through MediaPlayerControl, so it never needs the player's concrete class. It also
 * hands out its ad containers and countdown text as plain views.
 */
package media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.episodes.ClarityOption;
import video.player.view.OnPlayNextListener;
import video.player.view.OnPlayStatusListener;

/**
 * Base of the controller drawn over a player: the ad containers, title, times, clarity, the
 * screen and play state, and the listeners the player view registers on it.
 */
public abstract class BaseVideoView extends RelativeLayout {

    /**
     * The (Context, AttributeSet) constructor is the one LayoutInflater calls, so subclasses can
     * be placed in XML.
     */
    public BaseVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public abstract void goBack();

    public abstract void hideControls();

    public abstract ViewGroup getBufferAdRoot();

    public abstract TextView getBufferAdTimeTextView();

    public abstract ViewGroup getPauseAdRoot();

    public abstract String getPlaySpeed();

    public abstract void resetLayout();

    public abstract void hideNextButton();

    public abstract void showNextButton();

    public abstract boolean isAdVisible();

    public abstract void enterAdMode();

    public abstract void updateControlsVisibility();

    public abstract void setLoadingVisible(boolean visible);

    public abstract void setCurrentClarity(ClarityOption option);

    public abstract void setDuration(long duration);

    public abstract void setProgress(long progress);

    public abstract void setTitle(String title);

    public abstract void setUserPause(boolean userPause);

    /**
     * setScreenStatus takes an int, while OnScreenStatusListener reports only a boolean full flag.
     */
    public abstract void setScreenStatus(int status);

    public abstract void togglePlayback(boolean playing);

    public abstract void toggleFullscreen();

    /**
     * Any player implementing MediaPlayerControl can be attached here, as the controller knows no
     * other player type.
     */
    public abstract void setPlayer(MediaPlayerControl player);

    public abstract void setOnPlayNextListener(OnPlayNextListener listener);

    public abstract void setOnPlayStatusListener(OnPlayStatusListener listener);

    public abstract void setOnScreenStatusChangedListener(OnScreenStatusListener listener);
}
