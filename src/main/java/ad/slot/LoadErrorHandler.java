/*
 * No-op Function1 handed to ErrorConsumer in the delayed load chain; invoke ignores its Long
 * argument and returns Unit, and super(1) declares the lambda's arity.
 */
package ad.slot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorHandler extends Lambda<Unit> implements Function1<Long, Unit> {
    public static final LoadErrorHandler INSTANCE = new LoadErrorHandler();

    // 延迟加载的异常回调，不做任何处理
    @Override
    public Unit invoke(Long value) {
        return Unit.INSTANCE;
    }

    public LoadErrorHandler() {
        super(1);
    }
}
