/*
 * Scroller that gives every scroll the same length of time: both startScroll forms pass duration,
 * 800 ms by default, to the five-argument base call.
 */
package app.ui.widget;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    /**
     * The field is public and mutable; a new value applies only to scrolls started afterwards.
     */
    public int duration = 800;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    // The requested duration is ignored; every scroll uses {@link #duration}.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int durationMillis) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
