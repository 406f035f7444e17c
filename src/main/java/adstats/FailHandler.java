package adstats;

import app.analytics.IgnoreFailure;

/**
 * Drops the error of a statistics report, as IgnoreFailure does.
 */
public final class FailHandler extends jd.h_2 implements id.l_2 {
    public static final FailHandler INSTANCE = new FailHandler();

    public FailHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return IgnoreFailure.INSTANCE.invoke((Throwable) it);
    }
}
