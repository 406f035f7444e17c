/*
 * Click listener whose default onClick hands itself and the view to h.x.t.t1, so implementers put
 * their handling in onNoDoubleClick.
 */
package app.crypto;

import android.view.View;

public abstract interface NoDoubleClickListener extends View.OnClickListener {
    public static final class ClickTimeHolder {
        /**
         * Static, so one value is shared by all code that reads it; it starts at 0.
         */
        public static long lastClickTime;
        public static final NoDoubleClickListener.ClickTimeHolder INSTANCE = new NoDoubleClickListener.ClickTimeHolder();
    }

    int DEFAULT_CODE = NoDoubleClickListener.initDefaultCode();

    abstract void onNoDoubleClick(View v);

    /** Kotlin implementers that write only onNoDoubleClick get the shared 500 ms click filter. */
    @Override
    default void onClick(View v) {
        h.x.t.t1(this, v);
    }

    static int initDefaultCode() {
        return 0;
    }

}
