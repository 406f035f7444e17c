package app.misc;

import android.content.Context;
import app.data.context.AppContextHolder;
import com.amap.api.location.AMapLocationClient;
import kotlin.jvm.internal.Intrinsics;

public final class LocationClientFactory
extends l.o.c.i_2
implements l.o.b.a {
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
