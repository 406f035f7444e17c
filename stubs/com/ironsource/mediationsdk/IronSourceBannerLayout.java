// Stand-in for com.ironsource.mediationsdk.IronSourceBannerLayout (IronSource mediation banner): a placeholder with the word "Ad".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener bannerListener;
    boolean destroyed;

    /**
     * The size argument is ignored here, while the SDK's layout sizes its banner from it.
     */
    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        addView(view);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
