/*
 * Handles a tap in the clarity list. It records the chosen index on both the right controller view
 * and its adapter, redraws the list, and reports the choice to the view's click listener with type
 * 1 and the matching label from claritys. It then closes the panel.
 */
package app.episodes;

import android.view.View;
import com.video.videoplayer.RightControllerView;

import java.util.ArrayList;

import adapters.ClarityAdapter;
import playback.OptionSelectCallback;

public final class ClaritySelectListener implements OptionSelectCallback {
    public final RightControllerView rightControllerView;
    public final ClarityAdapter clarityAdapter;
    public final ArrayList<String> claritys;

    public ClaritySelectListener(RightControllerView rightControllerView, ClarityAdapter clarityAdapter, ArrayList<String> claritys) {
        this.rightControllerView = rightControllerView;
        this.clarityAdapter = clarityAdapter;
        this.claritys = claritys;
    }

    @Override
    public void onOptionSelected(int pos) {
        // Picking the current clarity again does nothing, so the listener is not notified and the
        // panel stays open.
        if (rightControllerView.selectedClarityIndex == pos) return;
        rightControllerView.selectedClarityIndex = pos;
        clarityAdapter.selectedIndex = pos;
        clarityAdapter.notifyDataSetChanged();
        RightControllerView.OnSpeedClarityClickListener listener = rightControllerView.getOnSpeedClarityClickListener();
        if (listener != null) listener.onSelected(1, pos, claritys.get(pos));
        rightControllerView.setVisibility(View.GONE);
    }
}
