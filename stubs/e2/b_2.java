// Stand-in: alias of com.android.billingclient.api.BillingClientStateListener under the renamed name e2.b_2
package e2;

public interface b_2 {
    /** onBillingSetupFinished */
    void a(d_2 billingResult);

    /** onBillingServiceDisconnected */
    void b();
}
