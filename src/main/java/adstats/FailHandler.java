/*
 * A one-argument function with no state, so the shared INSTANCE serves every report.
 */
package adstats;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.analytics.IgnoreFailure;

/**
 * Drops the error of a statistics report, as IgnoreFailure does.
 */
public final class FailHandler extends Lambda implements Function1 {
    public static final FailHandler INSTANCE = new FailHandler();

    public FailHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        // An argument that is not a Throwable throws ClassCastException here.
        return IgnoreFailure.INSTANCE.invoke((Throwable) it);
    }
}
