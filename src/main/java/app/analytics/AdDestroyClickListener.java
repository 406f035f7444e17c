/*
 * Click handler that closes a banner-style ad. It tells the optional callback that the ad closed,
 * destroys the MaxAdView, empties the optional container and hides the root view.
 */
package app.analytics;

import ad.callback.AdCallback;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

/**
 * Notifies the ad callback, destroys the ad view, clears its container and hides the ad root
 */
public final class AdDestroyClickListener implements View.OnClickListener {

  public final AdCallback target;

  public final MaxAdView adView;
  public final ViewGroup adContainer;
  public final ViewGroup adRoot;

  public AdDestroyClickListener(AdCallback target, MaxAdView adView, ViewGroup adContainer, ViewGroup adRoot) {
      this.target = target;
      this.adView = adView;
      this.adContainer = adContainer;
      this.adRoot = adRoot;
  }

  @Override
  public final void onClick(View v) {
    // The callback and container may be null, but adView and adRoot are used without checks, so
    // they must be non-null.
    if (target != null) {
      target.onAdClosed();
    }
    // The callback is notified before the view is destroyed, so it still sees the ad in place.
    adView.destroy();
    if (adContainer != null) {
        adContainer.removeAllViews();
    }
    adRoot.setVisibility(View.GONE);
  }
}
