/*
 * Abstract RelativeLayout that implements VideoPlayer. It adds surface output, a buffered
 * percentage, and registration of prepared, complete, buffering, clarity-changed and error
 * listeners. Several VideoPlayer methods are declared again as abstract without any change, so
 * concrete players must supply all the playback logic. The class holds no state of its own.
 */
package video.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.RelativeLayout;

import app.player.ui.ClarityOption;

import java.util.ArrayList;

public abstract class VideoPlayerView2 extends RelativeLayout implements VideoPlayer {

    /**
     * The context and attribute-set constructor lets subclasses be inflated from XML layouts.
     */
    public VideoPlayerView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public abstract void setSurface(Surface surface);

    @Override
    public abstract void setClarity(int clarity);

    @Override
    public abstract void setRadio(int radio);

    @Override
    public abstract void setSpeed(float speed);

    @Override
    public abstract long getCurrentPosition();

    @Override
    public abstract long getBufferedPosition();

    public abstract int getBufferedPercentage();

    @Override
    public abstract long getDuration();

    @Override
    public abstract ArrayList<ClarityOption> getVideoTrackInfoList();

    public abstract void setOnPreparedListener(OnPreparedListener listener);

    public abstract void setOnCompleteListener(OnCompleteListener listener);

    public abstract void setOnBufferingListener(OnBufferingListener listener);

    public abstract void setOnClarityChangedListener(OnClarityChangedListener listener);

    public abstract void setOnErrorListener(OnErrorListener listener);
}
