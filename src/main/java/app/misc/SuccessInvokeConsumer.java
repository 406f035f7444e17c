package app.misc;

import j.a.z.f_2;
import l.o.b.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessInvokeConsumer
implements f_2 {
    public final l_2 $successHandler;

    @Override
    public final void a(Object object) {
        // Unlike the Long consumers, the value passes through uncast, so any type is accepted.
        l_2 successHandler = this.$successHandler;
        Intrinsics.checkNotNullParameter(successHandler, "$success");
        successHandler.invoke(object);
    }

    public SuccessInvokeConsumer(l_2 successHandler) {
        this.$successHandler = successHandler;
    }
}
