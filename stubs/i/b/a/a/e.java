// Stand-in: alias of com.android.billingclient.api.BillingFlowParams under the renamed name i.b.a.a.e,
// the same fields and conversion as the other version's alias e2.c_2
package i.b.a.a;

public final class e extends e2.c_2 {
}
