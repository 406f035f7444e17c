package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorLogConsumer implements j.a.z.f_2<Long> {

    public final Function1<Long, Unit> errorCallback;

    public ErrorLogConsumer(Function1<Long, Unit> errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public final void a(Long value) {
        // Forwards the value unchanged; identical in behavior to ErrorConsumer and
        // SuccessConsumer.
        Function1<Long, Unit> exc = this.errorCallback; exc.invoke(value);

    }

}
