/*
 * Logs a purchase query result through one shared stateless instance, INSTANCE. The list size is
 * always logged; each purchase's time is logged only when field a of the result equals 1.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHistoryListener implements i.b.a.a.h_2 {
    public static final PurchaseHistoryListener INSTANCE = new PurchaseHistoryListener();

	@Override
    public final void a(i.b.a.a.f_2 billingResult, List purchases) {
        // size() runs before any check, so a null list throws NullPointerException.
        final Object obj = Intrinsics.stringPlus("queryPurchasesAsync -> ", Integer.valueOf(purchases.size()));
		Logger.e(obj.toString());
        if (billingResult.a == 1) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // A null entry is logged as "null" rather than failing.
                final Object purchaseLog = Intrinsics.stringPlus("purchase -> ", purchase == null ? null : Long.valueOf(purchase.getPurchaseTime()));
                Logger.e(purchaseLog.toString());
            }
        }
    }
}
