/*
 * Function that creates a new AMapLocationClient from the shared application context; it serves as
 * the initializer for LocationClientProvider's Lazy. Called before AppContextHolder.appContext is
 * set, it throws, and the Lazy then stores no value and tries again on the next access.
 */
package app.misc;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import app.data.context.AppContextHolder;
import com.amap.api.location.AMapLocationClient;
import kotlin.jvm.internal.Intrinsics;

public final class LocationClientFactory
extends l.o.c.i_2
implements Function0 {
    public static final LocationClientFactory INSTANCE = new LocationClientFactory();

    public LocationClientFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Context context = AppContextHolder.appContext;
        if (context != null) {
            return new AMapLocationClient(context);
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }
}
