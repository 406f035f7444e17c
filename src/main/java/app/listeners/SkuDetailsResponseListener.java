/*
 * Handles an SKU query for PayActivity and starts checkout for the first SKU returned. It logs
 * fields a and b of the result and the SKU count into the activity's logBuilder. It then wraps the
 * first SKU in a one-element list, checks that list and fills an i.b.a.a.e with it. That object
 * goes to the billing client's a method together with the activity. Any nonzero count reaches the
 * client; a count of 0 stops after logging. Every line is appended to the shared builder, whose
 * full text ends up in tvBillingResult.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import com.android.billingclient.api.SkuDetails;
import com.video.PayActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsResponseListener {
    public final PayActivity activity;

    public SkuDetailsResponseListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    public final void onSkuDetailsResponse(i.b.a.a.f_2 billingResult, List<SkuDetails> list) {
        // Each entry is followed by "\n", so the log reads one entry per line.
        this.activity.logBuilder.append(new StringBuilder().append("查询结果....code=").append(billingResult.a).append(", msg=").append(billingResult.b)
        .toString());
        this.activity.logBuilder.append("\n");
        // A null list counts as 0 here and is not treated as an error; with 0 SKUs no checkout
        // starts.
        final int count = (list == null) ? 0 : list.size();
        this.activity.logBuilder.append(Intrinsics.stringPlus("查询商品数量....", Integer.valueOf(count)));
        this.activity.logBuilder.append("\n");
        if (count > 0) {
            final StringBuilder logBuilder = this.activity.logBuilder;
            SkuDetails details;
            String optString;
            // Only reached with at least one SKU, so first() finds one.
            if (list != null && (details = (SkuDetails)CollectionsKt.first((List) list)) != null) {
                optString = details.getTitle();
            }
            else {
                optString = null;
            }
            // A null title is logged as "null" after the prefix.
            logBuilder.append(Intrinsics.stringPlus("开始创建订单....", (Object)optString));
            this.activity.logBuilder.append("\n");
            SkuDetails skuDetails;
            if (list == null) {
                skuDetails = null;
            }
            else {
                skuDetails = (SkuDetails)CollectionsKt.first((List)list);
            }
            // The list holds at least one SKU here, so skuDetails is not null.
            Intrinsics.checkNotNull((Object)skuDetails);
            final ArrayList<SkuDetails> list2 = new ArrayList<>();
            list2.add(skuDetails);
            // Same validation the billing flow parameters apply before launching
            if (!list2.isEmpty()) {
                final int size = list2.size();
                int index = 0;
                while (index < size) {
                    final int next = index + 1;
                    // Any null entry aborts with IllegalArgumentException before parameters are
                    // built.
                    if ((SkuDetails)list2.get(index) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    index = next;
                }
                // With a single SKU this block is skipped. For several SKUs, the types "inapp" and
                // "subs" together would throw, but a "play_pass_subs" SKU on either side is exempt
                // from both the type check and the zzc check.
                if (list2.size() > 1) {
                    final SkuDetails skuDetails2 = (SkuDetails)list2.get(0);
                    final String firstType = skuDetails2.getType();
                    for (int size2 = list2.size(), j = 0; j < size2; ++j) {
                        final SkuDetails skuDetails3 = (SkuDetails)list2.get(j);
                        if (!firstType.equals("play_pass_subs")) {
                            if (!skuDetails3.getType().equals("play_pass_subs")) {
                                if (!firstType.equals(skuDetails3.getType())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                        }
                    }
                    // The values from zzc must match across all SKUs, with the same exemption as
                    // the type check.
                    final String firstPackage = skuDetails2.zzc();
                    for (int size3 = list2.size(), k = 0; k < size3; ++k) {
                        final SkuDetails skuDetails4 = (SkuDetails)list2.get(k);
                        if (!firstType.equals("play_pass_subs")) {
                            if (!skuDetails4.getType().equals("play_pass_subs")) {
                                if (!firstPackage.equals(skuDetails4.zzc())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                    }
                }
                final i.b.a.a.e params = new i.b.a.a.e();
                // Only a and f are derived from the SKU; a is true when the first SKU's zzc value
                // is non-empty. The remaining fields are reset to null, 0 or false.
                params.a = !list2.get(0).zzc().isEmpty();
                params.b = null;
                params.d = null;
                params.c = null;
                params.e = 0;
                params.f = list2;
                params.g = false;
                // Field a of the returned object is logged as the launch code. Only 0 adds the
                // success lines; any other value is just recorded.
                final int responseCode = this.activity.getBillingClient().a(this.activity, params).a;
                this.activity.logBuilder.append(Intrinsics.stringPlus("加载支付结果....responseCode=", Integer.valueOf(responseCode)));
                if (responseCode == 0) {
                    Logger.e("启动流程没问题...");
                    this.activity.logBuilder.append("此时应该启动google支付....");
                }
            }
            else {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
        }
        // This runs on every path that does not throw, including a count of 0, so the query lines
        // always appear.
        this.activity.getBinding().tvBillingResult.setText((CharSequence)this.activity.logBuilder);
    }
}
