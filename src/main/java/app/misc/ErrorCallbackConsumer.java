package app.misc;

import kotlin.jvm.functions.Function1;
import j.a.z.f_2;

public final class ErrorCallbackConsumer
implements f_2 {
    public final Function1 $errorHandler;

    @Override
    public final void a(Object object) {
        // Values reaching a must be Long; any other type fails the cast below.
        Function1 errorHandler = this.$errorHandler;
        Long value = (Long) object;
        i.b.b.a.a.x0(errorHandler, "$exc", value, "it", value);
    }

    public ErrorCallbackConsumer(Function1 errorHandler) {
        this.$errorHandler = errorHandler;
    }
}
