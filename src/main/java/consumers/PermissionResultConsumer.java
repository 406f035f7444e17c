/*
 * Takes the Boolean result of the permission request and, if the splash activity is still alive,
 * calls requestAds(false). The granted value is never read, so granted and denied take the same
 * path.
 */
package consumers;

import com.video.SplashActivity;

import io.reactivex.functions.Consumer;

/**
 * 定位权限请求结束后继续请求广告；位置权限是可选的，拒绝时同样继续（按未开启定位处理）
 */
public final class PermissionResultConsumer implements Consumer<Boolean> {
    public final SplashActivity activity;

    public PermissionResultConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        // The answer can arrive after the splash has started finishing; nothing is done then.
        if (activity.isFinishingOrDestroyed()) {
            return;
        }
        activity.requestAds(false);
    }
}
