// Stand-in: alias of com.android.billingclient.api.BillingClient under the renamed name a_2; every
// call hands on to a real client from BillingClient.newBuilder (the library's BillingClientImpl)
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import app.listeners.PurchaseListener;

public final class a_2 extends BillingClient {
    private final BillingClient client;

    /**
     * Same arguments as BillingClientImpl(String, boolean, Context, PurchasesUpdatedListener), which
     * BillingClient.Builder.build() calls with a null String.
     */
    public a_2(String unused, boolean enablePendingPurchases, Context context, PurchaseListener listener) {
        // The lambda is always set, so a null listener still gets through build(). The library's
        // Builder throws IllegalArgumentException when no listener is given, but here it shows up
        // only as a NullPointerException once a purchase update arrives.
        Builder builder = BillingClient.newBuilder(context)
                .setListener((result, purchases) -> listener.onPurchasesUpdated(new e2.d_2(result), purchases));
        // When this is false, build() throws IllegalArgumentException, since the library's Builder
        // requires pending purchases to be enabled.
        if (enablePendingPurchases) {
            builder.enablePendingPurchases();
        }
        this.client = builder.build();
    }

    /** launchBillingFlow (both versions' params: i.b.a.a.e is an e2.c_2) */
    public e2.d_2 a(Activity activity, e2.c_2 params) {
        return new e2.d_2(client.launchBillingFlow(activity, params.toParams()));
    }

    /** queryPurchasesAsync */
    public void b(String skuType, i.b.a.a.h_2 listener) {
        client.queryPurchasesAsync(skuType, (result, purchases) -> listener.a(new i.b.a.a.f_2(result), purchases));
    }

    /** querySkuDetailsAsync */
    public void c(e2.g_2 params, PurchaseListener listener) {
        client.querySkuDetailsAsync(params.toParams(),
                (result, skuDetails) -> listener.onSkuDetailsResponse(new e2.d_2(result), skuDetails));
    }

    @Override
    public int getConnectionState() {
        return client.getConnectionState();
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return client.isFeatureSupported(feature);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return client.launchBillingFlow(activity, params);
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return client.queryPurchases(skuType);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        client.acknowledgePurchase(params, listener);
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        client.consumeAsync(params, listener);
    }

    @Override
    public void endConnection() {
        client.endConnection();
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params,
            PriceChangeConfirmationListener listener) {
        client.launchPriceChangeConfirmationFlow(activity, params, listener);
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        client.queryPurchaseHistoryAsync(skuType, listener);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        client.queryPurchasesAsync(skuType, listener);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        client.querySkuDetailsAsync(params, listener);
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        client.startConnection(listener);
    }

    @Override
    public boolean isReady() {
        return client.isReady();
    }
}
