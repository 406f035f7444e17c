/*
 * Guards against rapid repeat clicks. The default onClick sends each click through
 * NoDoubleClickHelper, which drops any click within 500 ms of the last accepted one; otherwise it
 * records the click's time and calls onNoDoubleClick. lastClickTime is one static shared by every
 * implementer, so a click on one view also blocks another. If a click is accepted at 1000 ms, one
 * at 1400 is dropped and one at 1500 passes.
 */
package app.base;

import android.view.View;

import java.util.Calendar;

public interface OnNoDoubleClickListener extends View.OnClickListener {
    final class NoDoubleClickHelper {
        public static void dispatchClick(OnNoDoubleClickListener predicate, View view) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // Ignore clicks within 500 ms of the last accepted one
            if (timeInMillis - Companion.lastClickTime < 500L) {
                return;
            }
            int initialState = INITIAL_STATE;
            // Only accepted clicks move lastClickTime, so dropped ones do not extend the window.
            Companion.lastClickTime = timeInMillis;
            predicate.onNoDoubleClick(view);
        }
    }

    final class Companion {
        public static long lastClickTime;
        public static final Companion INSTANCE = new Companion();
    }

    void onNoDoubleClick(View view);

    /** Kotlin implementers that write only onNoDoubleClick get the helper's click handling. */
    @Override
    default void onClick(View view) {
        NoDoubleClickHelper.dispatchClick(this, view);
    }

    int INITIAL_STATE = initialState();

    static int initialState() {
        return 0;
    }
}
