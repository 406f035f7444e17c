/*
 * Clicks the billing screen's button, idles the main looper and reads the log text left in
 * tvBillingResult. The checks pin the first two log lines with code BILLING_UNAVAILABLE. They also
 * check that no query-result or purchase line follows and that the client is left not ready.
 */
package com.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The billing test screen: its button starts Play Billing setup and the setup result is logged on
 * the screen. No store is reachable here, so setup fails, no SKU is queried and nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void setupResultIsLoggedAndNothingIsBought() {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();

        activity.getBinding().btn.performClick();
        // Idling runs the callbacks posted to the main looper, so the setup result is in the log
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        String log = activity.getBinding().tvBillingResult.getText().toString();
        assertTrue(log, log.startsWith("开始准备支付....\n支付初始化完成....code="
                + BillingClient.BillingResponseCode.BILLING_UNAVAILABLE + ", msg="));
        assertFalse(log, log.contains("查询结果"));
        assertFalse(log, log.contains("支付成功"));
        assertFalse(activity.getBillingClient().isReady());
    }
}
