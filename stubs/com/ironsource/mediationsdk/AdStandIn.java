// Stand-in: test switch shared by this folder's stand-ins for IronSource mediation; not part of the SDK.
package com.ironsource.mediationsdk;

public final class AdStandIn {
    /** Only tests set this: every load of this network then reports a failure. */
    public static boolean failLoads;
    public static final long DELAY_MS = 300;
    public static final int NO_FILL = 509;

    private AdStandIn() {
    }
}
