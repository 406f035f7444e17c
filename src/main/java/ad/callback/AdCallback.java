package ad.callback;

/**
 * Subclasses must handle close and availability changes. The other events do nothing by default.
 */
public abstract class AdCallback {

    public abstract void onAdClosed();

    public abstract void onAdAvailabilityChanged(Object result, int... extras);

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

}
