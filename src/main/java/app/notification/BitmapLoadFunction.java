/*
 * Kotlin function that loads the image at url through Glide as a Bitmap and emits it to an Rx
 * ObservableEmitter. Because target.get() blocks, it is meant to run inside Observable.create on a
 * background scheduler. Checked exceptions from the load are rethrown unchanged through
 * sneakyThrow.
 */
package app.notification;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapLoadFunction extends Lambda<Unit> implements Function1<ObservableEmitter<Bitmap>, Unit> {
    public final Context context;
    public final String url;

    @Override
    public Unit invoke(ObservableEmitter<Bitmap> task) {
        try {
            // A disposed emitter means nobody is listening any more, so the blocking load is
            // skipped.
            if (!task.isDisposed()) {
                RequestBuilder<Bitmap> builder = Glide.with(context)
                        .asBitmap()
                        .load(url);
                // Requests a 360 by 480 pixel bitmap; get() then blocks the calling thread until
                // Glide finishes or throws.
                FutureTarget<Bitmap> target = builder.submit(360, 480);
                Bitmap bitmap = target.get();
                task.onNext(bitmap);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public BitmapLoadFunction(Context context, String url) {
        super(1);
        this.context = context;
        this.url = url;
    }

    // 不包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
