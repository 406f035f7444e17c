/*
 * Base for observers that record received values and errors, a count, the last thread seen and a
 * terminated flag; the self type U lets subclasses return their own type.
 */
package rx.subscribers;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.VolatileSizeArrayList;

public abstract class BlockingBaseSubscriber<T, U extends BlockingBaseSubscriber<T, U>> implements Disposable {

    public final List<T> values = new VolatileSizeArrayList<>();

    public final List<Throwable> errors = new VolatileSizeArrayList<>();

    public long count;

    public Thread lastSeenThread;

    public final CountDownLatch done;

    public boolean terminated;

    public BlockingBaseSubscriber() {
        // A count of one means a single countDown releases every waiting thread.
        done = new CountDownLatch(1);
    }
}
