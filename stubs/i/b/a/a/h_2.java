// Stand-in: alias of com.android.billingclient.api.PurchasesResponseListener under the renamed name i.b.a.a.h_2
package i.b.a.a;

import java.util.List;

public interface h_2 {
    /** onQueryPurchasesResponse */
    void a(f_2 billingResult, List purchases);
}
