/*
 * Handles a tap in the speed list. It stores the index on the right controller view and the speed
 * adapter, then redraws the list. It reports the choice to the click listener with type 0 and the
 * matching entry of speedOptions, then hides the panel.
 */
package app.episodes;

import android.view.View;
import com.video.videoplayer.RightControllerView;

import adapters.ClarityAdapter;
import playback.OptionSelectCallback;

public final class SpeedSelectListener implements OptionSelectCallback {
    public final RightControllerView rightControllerView;
    public final ClarityAdapter speedAdapter;
    public SpeedSelectListener(RightControllerView rightControllerView, ClarityAdapter speedAdapter) {
        this.rightControllerView = rightControllerView;
        this.speedAdapter = speedAdapter;
    }
    @Override
    public void onOptionSelected(int index) {
        // Tapping the current speed returns early, so nothing is reported and the panel stays
        // open.
        if (rightControllerView.selectedSpeedIndex == index) return;
        rightControllerView.selectedSpeedIndex = index;
        speedAdapter.selectedIndex = index;
        speedAdapter.notifyDataSetChanged();
        RightControllerView.OnSpeedClarityClickListener listener = rightControllerView.getOnSpeedClarityClickListener();
        if (listener != null) listener.onSelected(0, index, rightControllerView.speedOptions[index]);
        // The panel closes after every change.
        rightControllerView.setVisibility(View.GONE);
    }
}
