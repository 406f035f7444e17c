/*
 * Zero-argument factory for RetrofitUtils' lazy singleton: each invoke creates a new, unconfigured
 * RetrofitUtils. The synchronized lazy calls it only once.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetrofitUtilsInitializer extends Lambda implements Function0 {
    public static final RetrofitUtilsInitializer INSTANCE = new RetrofitUtilsInitializer();

    @Override
    public Object invoke()
    {
        return new RetrofitUtils();
    }

    public RetrofitUtilsInitializer() {
        super(0);
    }
}
