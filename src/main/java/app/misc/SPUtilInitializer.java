/*
 * Zero-argument factory for SPUtil's lazy singleton: each invoke builds a new SPUtil. The
 * synchronized lazy calls it only once.
 */
package app.misc;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SPUtilInitializer extends Lambda implements Function0 {
    public static final SPUtilInitializer INSTANCE = new SPUtilInitializer();

    @Override
    public Object invoke()
    {
        return new SPUtil();
    }

    public SPUtilInitializer() {
        super(0);
    }
}
