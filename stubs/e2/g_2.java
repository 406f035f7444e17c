// Stand-in: alias of com.android.billingclient.api.SkuDetailsParams under the renamed name e2.g_2
package e2;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

public final class g_2 {
    /** sku type */
    public String a;
    /** skus */
    public List<String> b;

    public SkuDetailsParams toParams() {
        return SkuDetailsParams.newBuilder().setType(a).setSkusList(b).build();
    }
}
