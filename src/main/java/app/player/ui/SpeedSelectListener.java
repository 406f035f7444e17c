/*
 * Handles a pick in the clarity list of the right-side controller. The chosen index becomes the
 * view's selected clarity and the adapter's highlighted row. The outer listener then receives type
 * 1 with the clarity name at that index, and the panel hides.
 */
package app.player.ui;

import android.view.View;

import com.video.videoplayer.RightControllerView;

import app.search.SpeedAdapter;
import video.player.view.OnRadioChangedListener;

import java.util.ArrayList;

public final class SpeedSelectListener implements OnRadioChangedListener {
    public final RightControllerView this$0;
    public final SpeedAdapter $speedAdapter;
    public final ArrayList<String> $claritys;

    @Override
    public void onRadioChanged(final int n) {
        final RightControllerView this_$ = this.this$0;
        final SpeedAdapter $speedAdapter = this.$speedAdapter;
        final ArrayList<String> $claritys = this.$claritys;
        final int selectedClarityIndex = this_$.selectedClarityIndex;

        // Selecting the clarity already in use returns early, with no refresh, no callback and no
        // hiding.
        if (selectedClarityIndex == n) {
            return;
        }
        this_$.selectedClarityIndex = n;
        $speedAdapter.selected = n;
        $speedAdapter.notifyDataSetChanged();
        final RightControllerView.OnSpeedClarityClickListener onSpeedClarityClickListener = this_$.getOnSpeedClarityClickListener();
        if (onSpeedClarityClickListener != null) {
            // The index must fall within the clarity list; an out-of-range index throws
            // IndexOutOfBoundsException from ArrayList.get.
            final Object value = $claritys.get(n);
            // type 1: clarity option
            onSpeedClarityClickListener.onSelected(1, n, (String)value);
        }
        this_$.setVisibility(View.GONE);
    }

    public SpeedSelectListener(final RightControllerView this$0, final SpeedAdapter $speedAdapter, final ArrayList<String> $claritys) {
        super();
        this.this$0 = this$0;
        this.$speedAdapter = $speedAdapter;
        this.$claritys = $claritys;
    }
}
