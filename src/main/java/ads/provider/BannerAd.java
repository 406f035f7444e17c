/*
 * Shows a rectangle-sized ironSource banner. loadAd creates the banner layout, attaches a
 * BannerAdListener and starts loading, and onAdShown later places the layout into a caller's
 * container. Load results arrive through BannerAdListener and the tasks it posts, which call the
 * inherited listener. cancelTimers is the shared teardown: it runs the base cleanup, drops the
 * listener and destroys the banner, and every failure path here calls it after reporting an error.
 */
package ads.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import pb.BaseSplashAd;
import ad.callback.AdCallback;
import app.ad.model.AdInfo;

public final class BannerAd extends BaseSplashAd {
    public IronSourceBannerLayout bannerLayout;

    @Override
    public void cancelTimers() {
        // listener is cleared after the base cleanup, so callbacks posted after teardown find no
        // listener and do nothing; bannerLayout keeps its reference.
        super.cancelTimers();
        this.listener = null;
        if (this.bannerLayout != null) {
            IronSource.destroyBanner(this.bannerLayout);
        }
    }

    @Override
    public void loadAd(Activity activity, AdInfo adInfo, AdCallback listener) {
        super.loadAd(activity, adInfo, listener);
        try {
            this.bannerLayout = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
            IronSourceBannerLayout bannerLayout2 = this.bannerLayout;
            if (bannerLayout2 != null) {
                bannerLayout2.setBannerListener(new BannerAdListener(activity, this, adInfo));
            }
            IronSource.loadBanner(this.bannerLayout);
        } catch (Exception e) {
            e.printStackTrace();
            AdCallback listener2 = this.listener;
            if (listener2 != null) {
                listener2.onError(1);
            }
            cancelTimers();
        }
    }

    @Override
    public void onAdShown(ViewGroup container, int type) {
        if (this.bannerLayout == null || container == null) {
            AdCallback listener = this.listener;
            if (listener != null) {
                listener.onError(1);
            }
            cancelTimers();
            return;
        }
        // Existing children are removed first so the banner becomes the container's only view,
        // inserted at index 0.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        // Full width (-1 is MATCH_PARENT) and wrap-content height (-2); gravity 17 is
        // Gravity.CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = 17;
        // type selects the display mode: 7 adds the banner and starts the skip countdown, 8 adds
        // it alone, 9 adds it with the plain countdown, and any other value reports error 14 and
        // tears down without adding anything.
        if (type == 7) {
            container.addView(this.bannerLayout, 0, layoutParams);
            startSkipCountdown(container);
        } else if (type == 8) {
            container.addView(this.bannerLayout, 0, layoutParams);
        } else if (type != 9) {
            AdCallback listener2 = this.listener;
            if (listener2 != null) {
                listener2.onError(14);
            }
            cancelTimers();
        } else {
            container.addView(this.bannerLayout, 0, layoutParams);
            startCountdown(container);
        }
    }
}
