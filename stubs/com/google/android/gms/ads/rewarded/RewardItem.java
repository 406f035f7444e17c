// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads).
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "reward";
    }
}
