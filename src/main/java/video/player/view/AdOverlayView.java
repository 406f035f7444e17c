/*
 * Abstract RelativeLayout for the player overlay. Subclasses display the title, duration,
 * progress, clarity and user-pause state, and provide containers for the pause and buffering ads.
 * They report actions through play-next, screen-status and play-status listeners. setPlayer gives
 * it the VideoPlayer it works with. The class adds no behaviour of its own; every method except
 * the constructor is left to subclasses.
 */
package video.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.player.ui.ClarityOption;

public abstract class AdOverlayView extends RelativeLayout implements AdOverlay {

    /**
     * The context and attribute-set constructor lets subclasses be inflated from XML layouts.
     */
    public AdOverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public abstract void setTitle(String title);

    public abstract void setDuration(long duration);

    public abstract void setProgress(long progress);

    public abstract void setCurrentClarity(ClarityOption option);

    public abstract void setUserPause(boolean pause);

    public abstract void setOnPlayNextListener(OnPlayNextListener listener);

    public abstract void setOnScreenStatusChangedListener(OnScreenStatusChangedListener listener);

    public abstract void setOnPlayStatusListener(OnPlayStatusListener listener);

    public abstract void setPlayer(VideoPlayer player);

    public abstract ViewGroup getPauseAdRoot();

    @Override
    public abstract ViewGroup getBufferAdRoot();

    @Override
    public abstract TextView getBufferAdTimeTextView();

    public abstract void setScreenStatus(int status);

    public abstract String getPlaySpeed();
}
