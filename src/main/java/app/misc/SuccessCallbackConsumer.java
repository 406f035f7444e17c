package app.misc;

import j.a.z.f_2;
import l.o.b.l_2;

public final class SuccessCallbackConsumer
implements f_2 {
    public final l_2 $successHandler;

    @Override
    public final void a(Object object) {
        // Values reaching a must be Long; any other type fails the cast below.
        l_2 successHandler = this.$successHandler;
        Long value = (Long) object;
        i.b.b.a.a.x0(successHandler, "$success", value, "it", value);
    }

    public SuccessCallbackConsumer(l_2 successHandler) {
        this.$successHandler = successHandler;
    }
}
