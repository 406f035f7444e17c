/*
 * Passed to RewardedAd.show by RewardedAdapter; when AdMob reports that the user earned the
 * reward, it forwards the reward item's amount to the owner's current callback through
 * onAdShowFailed, and skips the report when no callback is set.
 */
package app.ads.admob;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ad.callback.AdCallback;
import app.ads.ui.AdController;
import kotlin.jvm.internal.Intrinsics;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardedAdapter owner;

    public RewardEarnedListener(RewardedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdController owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AdCallback adCallback = owner.callback;
        if (adCallback != null) {
            adCallback.onAdShowFailed(rewardItem.getAmount());
        }
    }
}
