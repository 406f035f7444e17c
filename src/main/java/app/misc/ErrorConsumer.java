package app.misc;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import l.o.c.Intrinsics;

public final class ErrorConsumer implements Consumer {
    public final Function1 failCallback;

    public ErrorConsumer(Function1 failCallback) {
        super();
        this.failCallback = failCallback;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = failCallback;
        Intrinsics.e(callback, "$fail");
        Throwable error = (Throwable)value;
        callback.invoke(error);
    }

}
