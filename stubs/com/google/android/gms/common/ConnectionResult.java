// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services, not served
// here): only the status codes the stand-in GoogleApiAvailability answers with.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
