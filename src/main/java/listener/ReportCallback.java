/*
 * Logs both outcomes under the tag "feedback"; neither branch retries or throws.
 */
package listener;

import android.util.Log;

import app.net.ThrowableCallback;

/**
 * Result of reporting a shown system message; only logged, the screen does not change.
 */
public final class ReportCallback implements ThrowableCallback<Object> {
    @Override
    public void onError(Throwable throwable) {
        // String concatenation uses the throwable's toString, so class and message are logged, not
        // the stack trace.
        Log.d("feedback", "report sysmsg -> " + throwable);
    }

    @Override
    public void onSuccess(Object response) {
        Log.d("feedback", "report sysmsg -> ok");
    }
}
