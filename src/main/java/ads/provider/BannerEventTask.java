/*
 * Delivers a banner event to a BannerAd's listener as a Runnable: kind 0 means loaded and hands
 * over the banner layout, any other kind means clicked.
 */
package ads.provider;

import ad.callback.AdCallback;

public final class BannerEventTask implements Runnable {
    public final int kind;
    public final BannerAd banner;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                BannerAd banner2 = this.banner;
                // The timer is paused before onLoaded, and also when no listener is set.
                banner2.pauseTimer();
                AdCallback adCallback = banner2.listener;
                if (adCallback != null) {
                    adCallback.onLoaded(banner2.bannerLayout);
                    return;
                }
                return;
            default:
                BannerAd banner3 = this.banner;
                AdCallback adCallback2 = banner3.listener;
                if (adCallback2 != null) {
                    adCallback2.onClicked();
                    return;
                }
                return;
        }
    }

    public BannerEventTask(BannerAd banner2, int i) {
        this.kind = i;
        this.banner = banner2;
    }
}
