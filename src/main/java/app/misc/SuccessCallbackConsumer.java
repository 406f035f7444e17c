package app.misc;

import kotlin.jvm.functions.Function1;
import j.a.z.f_2;

public final class SuccessCallbackConsumer
implements f_2 {
    public final Function1 $successHandler;

    @Override
    public final void a(Object object) {
        // Values reaching a must be Long; any other type fails the cast below.
        Function1 successHandler = this.$successHandler;
        Long value = (Long) object;
        i.b.b.a.a.x0(successHandler, "$success", value, "it", value);
    }

    public SuccessCallbackConsumer(Function1 successHandler) {
        this.$successHandler = successHandler;
    }
}
