// Stand-in for com.ironsource.mediationsdk.model.Placement (IronSource mediation).
package com.ironsource.mediationsdk.model;

public class Placement {
    /**
     * Fixed values here; the SDK's come from the configured placement.
     */
    public String getPlacementName() {
        return "DefaultRewardedVideo";
    }

    public String getRewardName() {
        return "reward";
    }

    public int getRewardAmount() {
        return 1;
    }
}
