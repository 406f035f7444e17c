/*
 * RxJava error consumer that forwards each Throwable to a Kotlin function. In reportAdResult it
 * wraps IgnoreFailure, so stream errors are dropped.
 */
package app.analytics;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FailCallbackConsumer implements Consumer<Throwable> {

    public final Function1<Throwable, Unit> failCallback;

    public FailCallbackConsumer(Function1<Throwable, Unit> failCallback) {
        this.failCallback = failCallback;
    }

    @Override
    public final void accept(Throwable it) {
        Function1<Throwable, Unit> fail = this.failCallback;

        fail.invoke(it);

    }

}
