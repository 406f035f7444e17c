// Stand-in: alias of com.android.billingclient.api.BillingResult under the renamed name e2.d_2
package e2;

import com.android.billingclient.api.BillingResult;

public class d_2 {
    /** BillingResult.getResponseCode() */
    public final int a;
    /** BillingResult.getDebugMessage() */
    public final String b;

    public d_2(BillingResult result) {
        this.a = result.getResponseCode();
        this.b = result.getDebugMessage();
    }
}
