/*
 * Handles the billing client's setup callbacks for PayActivity. a() gets the setup result and
 * appends its code and message to the activity's shared logBuilder. On code 0 it starts a
 * product-details query for two product ids, with a PurchaseListener as the callback, and any
 * other code is only logged. b() handles a lost service connection by logging it and appending a
 * failure line.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.a_2;
import com.video.PayActivity;

import app.download.callbacks.LogFormat;
import e2.b_2;
import e2.d_2;
import e2.g_2;

import java.util.ArrayList;
import java.util.Objects;

public final class BillingSetupListener implements b_2 {
  public final PayActivity activity;

  public BillingSetupListener(PayActivity payActivity) {
    this.activity = payActivity;
  }

  @Override
  public void a(d_2 d_2Var) {
    Intrinsics.checkNotNullParameter(d_2Var, "billingResult");
    activity.logBuilder.append("支付初始化完成....code=" + d_2Var.a + ", msg=" + d_2Var.b);
    activity.logBuilder.append("\n");
    // setText receives the whole builder, so the view shows every line appended so far, including
    // lines from PurchaseListener.
    activity.getBinding().tvBillingResult.setText(activity.logBuilder);
    String obj = LogFormat.concat("onBillingSetupFinished -> ", d_2Var.b, "obj");
    Object[] objArr = new Object[0];
    Logger.e(obj, objArr);
    int i = d_2Var.a;
    // Code 0 is the billing library's OK response, and it is the only code that starts the product
    // query.
    if (i == 0) {
      String obj2 = "onBillingSetupFinished...The BillingClient is ready. You can query purchases here.....".toString();
      Object[] objArr2 = new Object[0];
      Logger.e(obj2, objArr2);
      PayActivity payActivity = activity;
      Objects.requireNonNull(payActivity);
      ArrayList arrayList = new ArrayList();
      arrayList.add("play_month");
      arrayList.add("play_year");
      // The ids are copied into a fresh list, which becomes the query's id list, with the type set
      // to "inapp" on the same params object.
      ArrayList arrayList2 = new ArrayList(arrayList);
      a_2 a_2Var = payActivity.getBillingClient();
      g_2 g_2Var = new g_2();
      g_2Var.a = "inapp";
      g_2Var.b = arrayList2;
      a_2Var.c(g_2Var, new PurchaseListener(payActivity, 1));
      return;
    }
    String o2 = "onBillingSetupFinished...但是反馈结果失败 " + i;
    Intrinsics.checkNotNullParameter(o2, "obj");
    String obj3 = o2.toString();
    Object[] objArr3 = new Object[0];
    Logger.e(obj3, objArr3);
  }

  @Override
  public void b() {
    String obj = "onBillingServiceDisconnected....".toString();
    Object[] objArr = new Object[0];
    Logger.e(obj, objArr);
    activity.logBuilder.append("支付初始化失败....");
    activity.logBuilder.append("\n");
    activity.getBinding().tvBillingResult.setText(activity.logBuilder);
  }
}
