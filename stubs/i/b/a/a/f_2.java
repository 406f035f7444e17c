// Stand-in: alias of com.android.billingclient.api.BillingResult under the renamed name i.b.a.a.f_2,
// the same fields as the other version's alias e2.d_2
package i.b.a.a;

import com.android.billingclient.api.BillingResult;

public final class f_2 extends e2.d_2 {
    public f_2(BillingResult result) {
        super(result);
    }
}
