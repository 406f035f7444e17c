/*
 * Abstract player view that is also the MediaPlayerControl the controller drives. Subclasses open
 * a path with its headers and report to the callback types of this package. Its only concrete
 * behaviour is reload(), which delegates to retry(), so reloading and retrying always share one
 * path.
 */
package playerbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.RelativeLayout;

import java.util.Map;

import media.MediaPlayerControl;

/**
 * Base of a player view: opens a path with request headers, reports to the callbacks below and is
 * what the controller view drives.
 */
public abstract class VideoPlayerBase extends RelativeLayout implements MediaPlayerControl {

    /**
     * The (Context, AttributeSet) constructor is the one LayoutInflater calls, so subclasses can
     * be declared in XML.
     */
    public VideoPlayerBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Starts loading path at start milliseconds; isLocal plays from the download cache.
     */
    public abstract void open(String path, long start, boolean isLocal, Map<String, String> headers);

    /**
     * reload() calls this, so MediaPlayerControl users reach retry through reload.
     */
    public abstract void retry();

    public abstract void stop(boolean removeVideoSurface);

    public abstract int getBufferedPercentage();

    public abstract void setSurface(Surface surface);

    public abstract void setOnPreparedListener(PreparedCallback preparedListener);

    public abstract void setOnRetryListener(RetryCallback retryListener);

    public abstract void setOnBufferingListener(BufferingCallback bufferingListener);

    public abstract void setOnCompleteListener(CompleteListener completeListener);

    public abstract void setOnErrorListener(ErrorCallback errorListener);

    public abstract void setOnClarityChangedListener(ClarityChangeCallback clarityChangedListener);

    /**
     * Reloading hands over to retry(), whose listener opens the path again.
     */
    @Override
    public void reload() {
        retry();
    }
}
