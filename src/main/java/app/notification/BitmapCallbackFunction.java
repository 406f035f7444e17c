/*
 * Adapts a NotificationHelper.BitmapCallback into a Kotlin one-argument function, so a loaded
 * Bitmap can be handed to it as an Rx success action. A null callback turns the call into a no-op
 * that still returns Unit.
 */
package app.notification;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapCallbackFunction extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final NotificationHelper.BitmapCallback callback;

    @Override
    public Unit invoke(Bitmap bitmap) {
        NotificationHelper.BitmapCallback callback = this.callback;
        if (callback != null) {
            callback.onBitmapReady(bitmap);
        }
        return Unit.INSTANCE;
    }

    public BitmapCallbackFunction(NotificationHelper.BitmapCallback callback) {
        super(1);
        this.callback = callback;
    }
}
