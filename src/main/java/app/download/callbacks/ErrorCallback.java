/*
 * Holds one shared, stateless consumer, so every subscribe call can reuse the same instance.
 */
package app.download.callbacks;

import io.reactivex.functions.Consumer;

/**
 * Error consumers handed to subscribe(). ON_ERROR prints the failure and ends the stream quietly,
 * so a failed background request never reaches RxJavaPlugins' crash handler.
 */
public final class ErrorCallback {
    public static final Consumer<Throwable> ON_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            // A null throwable is skipped rather than dereferenced.
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }
    };

    private ErrorCallback() {
    }
}
