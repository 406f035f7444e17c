/*
 * Receives IronSource rewarded-video events for one MobileNativeAd and replays each on the
 * activity's UI thread through a small runnable bound to that ad. Clicks, opens, closes, rewards,
 * show failures and availability changes are forwarded; video start and end are ignored. Show
 * failures also carry the error and the AdInfo the ad was requested with.
 */
package ad.rewarded;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class  RewardedVideoCallback implements RewardedVideoListener {

	/**
	 * With a null activity every event is dropped, because there is no UI thread to post to.
	 */
	public final android.app.Activity activity;
	public final MobileNativeAd mobileNativeAd;
	public final app.ad.model.AdInfo adInfo;

	public RewardedVideoCallback(android.app.Activity activity, MobileNativeAd mobileNativeAd, app.ad.model.AdInfo adInfo) {
		this.activity = activity;
		this.mobileNativeAd = mobileNativeAd;
		this.adInfo = adInfo;
	}

	@Override
	public void onRewardedVideoAdEnded() {}

	@Override
	public void onRewardedVideoAdStarted() {}

	// 视频广告被点击时调用
	@Override
    public void onRewardedVideoAdClicked(Placement placement) {
		android.app.Activity activity = this.activity;
		if(activity != null) {
			activity.runOnUiThread(new RewardedVideoClickedRunnable(mobileNativeAd));
		}
	}

	// 广告关闭时调用
	@Override
    public void onRewardedVideoAdClosed() {
		android.app.Activity activity = this.activity;
		if(activity != null) {
			activity.runOnUiThread(new RewardedVideoClosedRunnable(mobileNativeAd));
		}
	}

	// 在视频播放窗口打开时调用
	@Override
    public void onRewardedVideoAdOpened() {
		android.app.Activity activity = this.activity;
		if(activity != null) {
			activity.runOnUiThread(new RewardedVideoOpenedRunnable(mobileNativeAd));
		}
	}

	// 用户获得奖励时调用
	@Override
    public void onRewardedVideoAdRewarded(Placement placement) {
		android.app.Activity activity = this.activity;
		if(activity != null) {
			activity.runOnUiThread(new RewardedVideoRewardedRunnable(mobileNativeAd));
		}
	}

	// 在视频播放窗口打开时出现错误时调用
	@Override
	public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
		android.app.Activity activity = this.activity;
		if(activity != null) {
			activity.runOnUiThread(new RewardedVideoShowFailedRunnable(mobileNativeAd, ironSourceError, adInfo));
		}
	}

	// 视频可用状态更改时调用
	@Override
    public void onRewardedVideoAvailabilityChanged(final boolean bl) {
        android.app.Activity activity = this.activity;
        if(activity != null) {
            // The flag is passed into the runnable, so it sees the state reported by this call
            // even if availability changes before the UI thread runs it.
            activity.runOnUiThread(new RewardedVideoAvailabilityRunnable(bl, mobileNativeAd));
        }
    }
}
