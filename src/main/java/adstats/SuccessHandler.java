package adstats;

import app.analytics.IgnoreSuccess;

/**
 * Drops the result of a statistics report, as IgnoreSuccess does.
 */
public final class SuccessHandler extends jd.h_2 implements id.l_2 {
    public static final SuccessHandler INSTANCE = new SuccessHandler();

    public SuccessHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return IgnoreSuccess.INSTANCE.invoke(it);
    }
}
