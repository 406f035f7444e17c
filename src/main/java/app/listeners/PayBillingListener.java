/*
 * Reacts to the billing library's connection setup. Each outcome is appended with a newline to the
 * activity's logBuilder, and the whole log is shown in tvBillingResult. A successful setup then
 * queries product details for two in-app SKUs, and PaySkuDetailsListener receives the result.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.video.PayActivity;

import java.util.ArrayList;

public final class PayBillingListener implements BillingClientStateListener {
    public final PayActivity self;

    public PayBillingListener(PayActivity self) {
        this.self = self;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Both the response code and the debug message go into the on-screen log, so a failed
        // setup can be read on the device.
        self.logBuilder.append("支付初始化完成....code=" + billingResult.getResponseCode()
                + ", msg=" + billingResult.getDebugMessage());
        self.logBuilder.append("\n");
        self.getBinding().tvBillingResult.setText(self.logBuilder);
        Logger.e("onBillingSetupFinished -> " + billingResult.getDebugMessage());
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready. You can query purchases here.
            Logger.e("onBillingSetupFinished...The BillingClient is ready. You can query purchases here.....");
            // Only the two product ids listed here are requested, so no other SKU will appear in
            // the details callback.
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("play_month");
            skuList.add("play_year");
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType("inapp")
                    .build();
            self.getBillingClient().querySkuDetailsAsync(params, new PaySkuDetailsListener(self));
        } else {
            Logger.e("onBillingSetupFinished...但是反馈结果失败 " + responseCode);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Logger.e("onBillingServiceDisconnected....");
        self.logBuilder.append("支付初始化失败....");
        self.logBuilder.append("\n");
        self.getBinding().tvBillingResult.setText(self.logBuilder);
    }
}
