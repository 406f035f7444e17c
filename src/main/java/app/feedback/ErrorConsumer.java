package app.feedback;

import j.a.z.f_2;
import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements f_2 {
    public final Function1 errorCallback;

    @Override
    public final void a(final Object value) {
        final Function1 $fail = this.errorCallback;
        // The cast throws ClassCastException for a non-Throwable value; a null value passes the
        // cast unchanged.
        final Throwable it = (Throwable) value;
        $fail.invoke(it);
    }

    public ErrorConsumer(final Function1 errorCallback) {
        super();
        this.errorCallback = errorCallback;
    }
}
