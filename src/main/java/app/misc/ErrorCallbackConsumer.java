package app.misc;

import j.a.z.f_2;
import l.o.b.l_2;

public final class ErrorCallbackConsumer
implements f_2 {
    public final l_2 $errorHandler;

    @Override
    public final void a(Object object) {
        // Values reaching a must be Long; any other type fails the cast below.
        l_2 errorHandler = this.$errorHandler;
        Long value = (Long) object;
        i.b.b.a.a.x0(errorHandler, "$exc", value, "it", value);
    }

    public ErrorCallbackConsumer(l_2 errorHandler) {
        this.$errorHandler = errorHandler;
    }
}
