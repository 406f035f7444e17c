// Stand-in: alias of com.android.billingclient.api.BillingFlowParams under the renamed name e2.c_2
package e2;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class c_2 {
    /** set from the first SKU's package name (the library sets it again in build()) */
    public boolean a;
    /** obfuscated account id */
    public String b;
    /** old SKU purchase token */
    public String c;
    /** obfuscated profile id */
    public String d;
    /** replace-SKUs proration mode */
    public int e;
    /** SKU details; the library takes one */
    public ArrayList<SkuDetails> f;
    /** VR purchase flow */
    public boolean g;

    public BillingFlowParams toParams() {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
                .setSkuDetails(f.get(0))
                .setVrPurchaseFlow(g);
        if (b != null) {
            builder.setObfuscatedAccountId(b);
        }
        if (d != null) {
            builder.setObfuscatedProfileId(d);
        }
        if (c != null) {
            builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldSkuPurchaseToken(c).setReplaceSkusProrationMode(e).build());
        }
        return builder.build();
    }
}
