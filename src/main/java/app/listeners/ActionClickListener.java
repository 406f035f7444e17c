/*
 * Click handler shared by a video detail screen and a banner ad, with $kind chosen at construction
 * deciding what a click does. The four Object fields hold the constructor arguments, and onClick
 * casts them back to the types that belong to the kind. Kinds 0 and 1 hold a VideoDetailActivity,
 * a URL, a title and a list: a click closes the common dialog and passes those three values to
 * parsePlayUrl. Kind 2 holds an ad callback, a MaxAdView and two view groups, and a click tears
 * the banner down.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.video.VideoDetailActivity;

import java.util.ArrayList;

import ad.callback.AdCallback;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int $kind;

    /**
     * i must be 0 or 1, because any other value falls into the default branch, which casts the
     * activity to AdCallback.
     */
    public ActionClickListener(VideoDetailActivity videoDetailActivity, String str, String str2, ArrayList arrayList, int i) {
        this.$kind = i;
        this.target = videoDetailActivity;
        this.first = str;
        this.second = str2;
        this.third = arrayList;
    }

    /**
     * Always kind 2, so onClick takes the ad-closing branch.
     */
    public ActionClickListener(AdCallback adCallback, MaxAdView maxAdView, ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.$kind = 2;
        this.target = adCallback;
        this.first = maxAdView;
        this.second = viewGroup;
        this.third = viewGroup2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.$kind) {
            case 0: {
                VideoDetailActivity activity = (VideoDetailActivity) this.target;
                String url = (String) this.first;
                String title = (String) this.second;
                ArrayList list = (ArrayList) this.third;
                // Kinds 0 and 1 run the same steps: the dialog is closed first, then parsing
                // starts with the stored values.
                activity.dismissCommonDialog();
                activity.parsePlayUrl(url, title, list);
                return;
            }
            case 1: {
                VideoDetailActivity activity = (VideoDetailActivity) this.target;
                String url = (String) this.first;
                String title = (String) this.second;
                ArrayList list = (ArrayList) this.third;
                activity.dismissCommonDialog();
                activity.parsePlayUrl(url, title, list);
                return;
            }
            // Ad close runs in a fixed order: notify the callback, destroy the ad view, empty its
            // container, then hide the outer root. callback and container may be null and are
            // skipped; adView and adRoot must not be null.
            default: {
                AdCallback callback = (AdCallback) this.target;
                MaxAdView adView = (MaxAdView) this.first;
                ViewGroup container = (ViewGroup) this.second;
                ViewGroup adRoot = (ViewGroup) this.third;
                if (callback != null) {
                    callback.onAdClosed();
                }
                adView.destroy();
                if (container != null) {
                    container.removeAllViews();
                }
                // GONE rather than INVISIBLE, so the emptied ad area no longer takes up layout
                // space.
                adRoot.setVisibility(View.GONE);
                return;
            }
        }
    }
}
