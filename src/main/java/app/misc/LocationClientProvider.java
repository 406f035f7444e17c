/*
 * Holds one AMapLocationClient, created by LocationClientFactory on the first getLocationClient
 * call and returned to every later call.
 */
package app.misc;

import kotlin.LazyKt;
import kotlin.Lazy;
import com.amap.api.location.AMapLocationClient;

public final class LocationClientProvider {
    public static final LocationClientProvider INSTANCE = null;
    public static final Lazy locationClient$delegate = LazyKt.lazy(LocationClientFactory.INSTANCE);

    public static final AMapLocationClient getLocationClient() {
        return (AMapLocationClient)locationClient$delegate.getValue();
    }
}
