package ad.callback;

/**
 * Every event does nothing by default; subclasses override the ones they handle.
 * <p>
 * The same events arrive under several names. The loaders of ads.slot report them under the
 * names of the left column, which hand on to the slot name (ads.slot.AdSlotBase listens there),
 * which hands on to the name the loaders of ad.slot.BaseAdLoader use (for a close, BaseAdLoader's
 * onAdClosed comes before the slot's onComplete):
 * <pre>
 * onAdLoaded, onLoaded, onNativeAdLoaded -> onSuccess  -> onLoadError -> onAdAvailabilityChanged
 * onAdFailed, onAdError, onAdLoadFailed,
 * onFailed, onError                      -> onFail     -> onShowError -> onAdRewarded
 * onAdShown, onShown, onAdDisplayed,
 * onOpened                               -> onShow     -> onAdClicked
 * onAdDismissed, onClosed -> onAdClosed  -> onComplete
 * onRewarded -> onReward                 -> onReady    -> onAdShowFailed
 *                                           onRequest  -> onAdClickReport
 * </pre>
 * A reward is the slots' onReady: ads.slot.FallbackAdCallback completes only after it.
 * (onLoadError and onShowError are the names app.viewmodel.VideoDetailViewModel listens on.)
 */
public abstract class AdCallback {

    public void onAdClosed() {
        onComplete();
    }

    public void onAdAvailabilityChanged(Object result, int... extras) {
    }

    //展示广告
    public void onAdOpened() {
    }

    //展示失败
    public void onAdShowFailed(int reason) {
    }

    //点击广告
    public void onAdClicked() {
    }

    //看完视频广告奖励
    public void onAdRewarded(int gold) {
    }

    public void onAdClickReport() {
    }

    // Slot events.

    public void onRequest() {
        onAdClickReport();
    }

    public void onSuccess(Object info, int... tag) {
        onLoadError(info, tag);
    }

    public void onLoadError(Object info, int... tag) {
        onAdAvailabilityChanged(info, tag);
    }

    public void onShow() {
        onAdClicked();
    }

    public void onReady(int ad) {
        onAdShowFailed(ad);
    }

    public void onComplete() {
    }

    public void onFail(int code) {
        onShowError(code);
    }

    public void onShowError(int code) {
        onAdRewarded(code);
    }

    public void onReward(int amount) {
        onReady(amount);
    }

    /**
     * Mask bit 1 replaces info with null.
     */
    public static void onSuccessDefault(AdCallback callback, Object info, int[] tag, int mask, Object unused) {
        if ((mask & 1) != 0) {
            info = null;
        }
        callback.onSuccess(info, tag);
    }

    /**
     * Mask bit 1 replaces ad with null.
     */
    public static void onLoadedDefault(AdCallback callback, Object ad, int[] tag, int mask, Object unused) {
        if ((mask & 1) != 0) {
            ad = null;
        }
        callback.onAdLoaded(ad, tag);
    }

    // Loader names of the slot events.

    public void onAdLoaded(Object ad, int... tag) {
        onSuccess(ad, tag);
    }

    public void onLoaded(Object ad) {
        onSuccess(ad);
    }

    public void onNativeAdLoaded(Object ad, int duration) {
        onSuccess(ad, duration);
    }

    public void onAdShown() {
        onShow();
    }

    public void onShown() {
        onShow();
    }

    public void onAdDisplayed() {
        onShow();
    }

    public void onOpened() {
        onShow();
    }

    public void onAdDismissed() {
        onAdClosed();
    }

    public void onClosed() {
        onAdClosed();
    }

    public void onAdFailed(int code) {
        onFail(code);
    }

    public void onAdError(int code) {
        onFail(code);
    }

    public void onAdLoadFailed(int code) {
        onFail(code);
    }

    public void onFailed(int code) {
        onFail(code);
    }

    public void onError(int code) {
        onFail(code);
    }

    public void onRewarded(int amount) {
        onReward(amount);
    }

    public void onClicked() {
    }

    public void onAdClick() {
    }

    public void onImpression() {
    }

}
