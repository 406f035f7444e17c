// Stand-in: alias of com.android.billingclient.api.BillingResult under the renamed name i.b.a.a.f_2
package i.b.a.a;

import com.android.billingclient.api.BillingResult;

public final class f_2 {
    /** BillingResult.getResponseCode() */
    public final int a;
    /** BillingResult.getDebugMessage() */
    public final String b;

    public f_2(BillingResult result) {
        this.a = result.getResponseCode();
        this.b = result.getDebugMessage();
    }
}
