/*
 * Handles Google Play Billing results for PayActivity and writes each step to the activity's
 * shared logBuilder, then shows the whole log in tvBillingResult. onPurchasesUpdated sorts a
 * purchase result into success, cancellation or failure, and shows a toast on failure.
 * onSkuDetailsResponse takes the first product returned, checks the list, builds a flow-parameter
 * object and launches the purchase flow on the activity's billing client. BillingSetupListener
 * creates an instance of this class as its query callback.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.video.PayActivity;

import app.callbacks.ToastHolder;
import app.data.context.AppContextHolder;
import e2.c_2;
import e2.d_2;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseListener {

  public final PayActivity activity;

  public PurchaseListener(PayActivity payActivity, int i) {
    this.activity = payActivity;
  }

  public void onPurchasesUpdated(d_2 d_2Var, List list) {
    PayActivity payActivity = this.activity;
    int i = PayActivity.DEFAULT_CODE;
    Intrinsics.checkNotNullParameter(payActivity, "this$0");
    Intrinsics.checkNotNullParameter(d_2Var, "billingResult");
    // When no list arrives, String.valueOf logs the size as "null".
    String o = "PurchasesUpdatedListener szie -> " + String.valueOf(list == null ? null : Integer.valueOf(list.size()));
    Intrinsics.checkNotNullParameter(o, "obj");
    String obj = o.toString();
    Object[] objArr = new Object[0];
    Logger.e(obj, objArr);
    int i2 = d_2Var.a;
    // Success needs response code 0 and a non-null list. Code 1 is the billing library's
    // user-cancel code. Every other code, and also 0 with a null list, takes the failure branch.
    if (i2 == 0 && list != null) {
      Intrinsics.checkNotNullParameter("PurchasesUpdatedListener -> 1", "obj");
      String obj2 = "PurchasesUpdatedListener -> 1".toString();
      Object[] objArr2 = new Object[0];
      Logger.e(obj2, objArr2);
      payActivity.logBuilder.append("支付成功....");
    } else if (i2 == 1) {
      Intrinsics.checkNotNullParameter("PurchasesUpdatedListener -> 2", "obj");
      String obj3 = "PurchasesUpdatedListener -> 2".toString();
      Object[] objArr3 = new Object[0];
      Logger.e(obj3, objArr3);
      payActivity.logBuilder.append("支付取消....");
    } else {
      String o2 = "支付失败 responseCode=" + i2;
      Intrinsics.checkNotNullParameter(o2, "message");
      try {
        // ToastHolder keeps one Toast. It is created once from the application context and given
        // new text on later failures.
        Toast toast = ToastHolder.toast;
        if (toast == null) {
          Context context = AppContextHolder.appContext;
          // If the application context was never set, this throws a Kotlin uninitialized-property
          // exception. The catch below only prints it, so no toast appears, but the log lines
          // still run.
          if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
          }
          ToastHolder.toast = Toast.makeText(context, o2, Toast.LENGTH_LONG);
        } else {
          toast.setText(o2);
        }
        Toast toast2 = ToastHolder.toast;
        if (toast2 != null) {
          toast2.show();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      Intrinsics.checkNotNullParameter("PurchasesUpdatedListener -> 3", "obj");
      String obj4 = "PurchasesUpdatedListener -> 3".toString();
      Object[] objArr4 = new Object[0];
      Logger.e(obj4, objArr4);
      payActivity.logBuilder.append("支付失败 responseCode=" + d_2Var.a);
    }
    // This runs after every outcome, so the view always shows the full accumulated log.
    payActivity.getBinding().tvBillingResult.setText(payActivity.logBuilder);
  }

  public void onSkuDetailsResponse(d_2 d_2Var, List list) {
    PayActivity payActivity = this.activity;
    int i = PayActivity.DEFAULT_CODE;
    Intrinsics.checkNotNullParameter(payActivity, "this$0");
    payActivity.logBuilder.append("查询结果....code=" + d_2Var.a + ", msg=" + d_2Var.b);
    payActivity.logBuilder.append("\n");
    // A null list counts as zero products. Ordering is then skipped, and only the log view is
    // refreshed.
    int size = list == null ? 0 : list.size();
    payActivity.logBuilder.append("查询商品数量...." + size);
    payActivity.logBuilder.append("\n");
    if (size > 0) {
      StringBuilder sb = payActivity.logBuilder;
      // Only the first product in the response is ordered, even if both queried ids came back.
      SkuDetails skuDetails = list == null ? null : (SkuDetails) CollectionsKt.first(list);
      sb.append("开始创建订单...." + (skuDetails == null ? null : skuDetails.getTitle()));
      payActivity.logBuilder.append("\n");
      SkuDetails skuDetails2 = list == null ? null : (SkuDetails) CollectionsKt.first(list);
      // size > 0 already rules out a null list here. A null first element would still throw.
      Intrinsics.checkNotNull(skuDetails2);
      ArrayList<SkuDetails> arrayList = new ArrayList<>();
      arrayList.add(skuDetails2);
      // The list holds the single product added above, so it is never empty, and the checks for
      // more than one product are skipped.
      if (arrayList.isEmpty()) {
        throw new IllegalArgumentException("SkuDetails must be provided.");
      }
      int size2 = arrayList.size();
      int i2 = 0;
      while (i2 < size2) {
        int i3 = i2 + 1;
        if (arrayList.get(i2) != null) {
          i2 = i3;
        } else {
          throw new IllegalArgumentException("SKU cannot be null.");
        }
      }
      if (arrayList.size() > 1) {
        SkuDetails skuDetails3 = arrayList.get(0);
        String b2 = skuDetails3.getType();
        int size3 = arrayList.size();
        for (int i4 = 0; i4 < size3; i4++) {
          SkuDetails skuDetails4 = arrayList.get(i4);
          // Products of type play_pass_subs are exempt from the same-type rule. The package check
          // below has the same exemption.
          if (!b2.equals("play_pass_subs") && !skuDetails4.getType().equals("play_pass_subs") && !b2.equals(skuDetails4.getType())) {
            throw new IllegalArgumentException("SKUs should have the same type.");
          }
        }
        String c2 = skuDetails3.zzc();
        int size4 = arrayList.size();
        for (int i5 = 0; i5 < size4; i5++) {
          SkuDetails skuDetails5 = arrayList.get(i5);
          if (!b2.equals("play_pass_subs") && !skuDetails5.getType().equals("play_pass_subs") && !c2.equals(skuDetails5.zzc())) {
            throw new IllegalArgumentException("All SKUs must have the same package name.");
          }
        }
      }
      c_2 c_2Var = new c_2();
      // The flag is true when the first product's zzc() string is non-empty. The rest of the
      // object gets fixed defaults plus the product list.
      c_2Var.a = !arrayList.get(0).zzc().isEmpty();
      c_2Var.b = null;
      c_2Var.d = null;
      c_2Var.c = null;
      c_2Var.e = 0;
      c_2Var.f = arrayList;
      c_2Var.g = false;
      // Only the response code of the launch result is kept. Code 0 means the flow started, and
      // the purchase outcome arrives later through onPurchasesUpdated.
      int i6 = payActivity.getBillingClient().a(payActivity, c_2Var).a;
      payActivity.logBuilder.append("加载支付结果....responseCode=" + i6);
      if (i6 == 0) {
        String obj = "启动流程没问题...".toString();
        Object[] objArr = new Object[0];
        Logger.e(obj, objArr);
        payActivity.logBuilder.append("此时应该启动google支付....");
      }
    }
    // The view is refreshed whether or not a product was found.
    payActivity.getBinding().tvBillingResult.setText(payActivity.logBuilder);
  }
}
