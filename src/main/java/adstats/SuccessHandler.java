/*
 * A one-argument function with no state, so the shared INSTANCE serves every report. Unlike
 * FailHandler, it passes any value on without a cast.
 */
package adstats;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.analytics.IgnoreSuccess;

/**
 * Drops the result of a statistics report, as IgnoreSuccess does.
 */
public final class SuccessHandler extends Lambda implements Function1 {
    public static final SuccessHandler INSTANCE = new SuccessHandler();

    public SuccessHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return IgnoreSuccess.INSTANCE.invoke(it);
    }
}
