// Stand-in: R8 lambda class under the renamed name androidx.appcompat.widget.g1_2; here only the form
// IronSourceBannerAd posts to the UI thread on a banner click (its listener hears onClicked)
package androidx.appcompat.widget;

import ad.callback.AdCallback;
import ads.provider.IronSourceBannerAd;

public final class g1_2 implements Runnable {
    private final IronSourceBannerAd banner;

    public g1_2(IronSourceBannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        AdCallback callback = banner.listener;
        if (callback != null) {
            callback.onClicked();
        }
    }
}
