/*
 * Shows a rewarded video through IronSource for the shared AdController flow. showAd registers a
 * RewardedVideoCallback as IronSource's rewarded-video listener, then either reports a video that
 * is already available or starts loading one. closeIfUnusable later shows the video, or, when none
 * is available or one is already showing, reports a show failure and a close. cancelTimers removes
 * the listener, so events stop reaching this instance.
 */
package ad.rewarded;

import android.util.Log;

import app.ads.ui.AdController;

import ad.callback.AdCallback;

import com.ironsource.mediationsdk.IronSource;

import kotlin.jvm.internal.Intrinsics;

//激励视频广告 实例
public final class MobileNativeAd extends AdController {

	public boolean showing; //弹窗 正在展示?

	@Override
	public void cancelTimers() {
		super.cancelTimers();
		IronSource.removeRewardedVideoListener();
	}

	@Override
	public boolean isShowing() {
		return this.showing;
	}

	// 加载弹窗广告
	@Override
	public void showAd(android.app.Activity activity, app.ad.model.AdInfo adInfo, ad.callback.AdCallback adCallback) {
		Intrinsics.checkNotNullParameter(adInfo, "adInfo");
		Intrinsics.checkNotNullParameter(adCallback, "callback");
		super.showAd(activity, adInfo, adCallback);
		// Cleared on each new request, because closeIfUnusable refuses to show while it is true.
		this.showing = false;
		IronSource.setRewardedVideoListener(new RewardedVideoCallback(activity, this, adInfo));
		// When a video is already ready no load starts: the timeout is cancelled and the callback
		// hears true at once.
		boolean b = IronSource.isRewardedVideoAvailable();
		if (b) {
			Log.e("wbAd", Intrinsics.stringPlus("is onRewardedVideoAvailabilityChanged1 -> ", Boolean.valueOf(b)));
			this.loaded = true;
			cancelTimeout();
			AdCallback adCallback_1 = this.callback;
			if (adCallback_1 != null) {
				adCallback_1.onAdAvailabilityChanged(Boolean.valueOf(b), new int[0]);
			}
		} else {
			Intrinsics.checkNotNull(activity);
			IronSource.loadISDemandOnlyRewardedVideo(activity, positionId);
		}
	}

	// 展示广告之前，检查 是否可用?
	@Override
	public void closeIfUnusable(android.app.Activity activity) {
		super.closeIfUnusable(activity);

		if (IronSource.isRewardedVideoAvailable()) {
			// 广告是可用的
            if (!showing) {
				Log.e("wbAd", "is  RewardedVideoAd  直接展示广告...");
                IronSource.showRewardedVideo(); // 显示
			} else {
                // Both refusal branches report code 10 and then onAdClosed, clearing loaded and
                // showing in between so the controller ends up not loaded.
                Log.e("wbAd", "is RewardedVideoAd 有广告正在展示，不在显示此次广告...");
				AdCallback adCallback = this.callback;
				if (adCallback != null) {
					adCallback.onAdShowFailed(10);
				}
				this.loaded = false;
				this.showing = false;
				AdCallback adCallback2 = this.callback;
				if (adCallback2 != null) {
					adCallback2.onAdClosed();
				}
			}
		} else {
			AdCallback adCallback = this.callback;
			if (adCallback != null) {
				adCallback.onAdShowFailed(10);
			}
			this.loaded = false;
			this.showing = false;
			AdCallback adCallback2 = this.callback;
			if (adCallback2 != null) {
				adCallback2.onAdClosed();
			}
		}
	}

}
