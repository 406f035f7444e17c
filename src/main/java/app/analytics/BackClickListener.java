/*
 * Click handler that only calls the callback's onAdClosed, and does nothing when the callback is
 * null.
 */
package app.analytics;

import ad.callback.AdCallback;
import android.view.View;

/**
 * Notifies the ad callback on click
 */
public final class BackClickListener implements View.OnClickListener {

  public final AdCallback target;

  public BackClickListener(AdCallback target) {
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    if (target != null) target.onAdClosed();
  }

}
