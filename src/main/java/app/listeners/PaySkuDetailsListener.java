/*
 * Bridges the billing library's SKU details callback to SkuDetailsResponseListener: the
 * BillingResult is wrapped in an i.b.a.a.f_2 and the list is passed on unchanged.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.video.PayActivity;

import java.util.List;

/**
 * Receives the SKU query of PayBillingListener from the billing client and hands it to
 * SkuDetailsResponseListener, which logs it and starts checkout for the first SKU.
 */
public final class PaySkuDetailsListener implements com.android.billingclient.api.SkuDetailsResponseListener {
    public final PayActivity activity;

    public PaySkuDetailsListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A new listener is built for every response, so nothing carries over between queries.
        new SkuDetailsResponseListener(this.activity).onSkuDetailsResponse(new i.b.a.a.f_2(billingResult), list);
    }
}
