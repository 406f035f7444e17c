/*
 * Handles a pick in the speed list of the right-side controller. The chosen index becomes the
 * view's selected speed and the adapter's highlighted row. The outer listener then receives type 0
 * with the matching entry of speedOptions, and the panel hides.
 */
package app.player.ui;

import android.view.View;

import com.video.videoplayer.RightControllerView;

import app.search.SpeedAdapter;
import video.player.view.OnRadioChangedListener;

public final class ClaritySelectListener implements OnRadioChangedListener {
    public final RightControllerView this$0;
    public final SpeedAdapter $clarityAdapter;

    @Override
    public void onRadioChanged(final int n) {
        final RightControllerView this_$ = this.this$0;
        final SpeedAdapter $clarityAdapter = this.$clarityAdapter;
        final int selectedSpeedIndex = this_$.selectedSpeedIndex;

        // Picking the current row again does nothing: there is no refresh and no callback, and the
        // panel stays open.
        if (selectedSpeedIndex == n) {
            return;
        }
        this_$.selectedSpeedIndex = n;
        $clarityAdapter.selected = n;
        $clarityAdapter.notifyDataSetChanged();
        final RightControllerView.OnSpeedClarityClickListener onSpeedClarityClickListener = this_$.getOnSpeedClarityClickListener();
        if (onSpeedClarityClickListener != null) {
            // type 0: speed option
            onSpeedClarityClickListener.onSelected(0, n, this_$.speedOptions[n]);
        }
        // The panel hides even when no outer listener is set.
        this_$.setVisibility(View.GONE);
    }

    public ClaritySelectListener(final RightControllerView this$0, final SpeedAdapter $clarityAdapter) {
        super();
        this.this$0 = this$0;
        this.$clarityAdapter = $clarityAdapter;
    }
}
