package app.analytics;

public final class ErrorConsumer implements j.a.z.f_2<Long> {

    public final kotlin.jvm.functions.Function1<Long, ?> errorCallback;

    public ErrorConsumer(kotlin.jvm.functions.Function1<Long, ?> errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public final void a(Long value) {
        // Forwards the value unchanged; identical in behavior to ErrorLogConsumer and
        // SuccessConsumer.
        kotlin.jvm.functions.Function1<Long, ?> exc = this.errorCallback; exc.invoke(value);

    }

}
