/*
 * Handles purchase updates for PayActivity. It appends a status line to the activity's shared
 * logBuilder, then shows the whole accumulated log in tvBillingResult. Field a of the result picks
 * one of three branches: 0 with a non-null list, 1, or anything else, where a toast is also shown.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.video.PayActivity;

import java.util.List;

import app.data.context.AppContextHolder;
import app.misc.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseUpdateListener {
    public final PayActivity activity;

    public PurchaseUpdateListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    public final void onPurchasesUpdated(i.b.a.a.f_2 billingResult, List<Purchase> list) {
        final Object obj = Intrinsics.stringPlus("PurchasesUpdatedListener szie -> ", list == null ? null : Integer.valueOf(list.size()));
        Logger.e(obj.toString());
        final int responseCode = billingResult.a;
        // A value of 0 with a null list falls through to the last branch.
        if (responseCode == 0 && list != null) {
            Logger.e("PurchasesUpdatedListener -> 1");
            this.activity.logBuilder.append("\u652f\u4ed8\u6210\u529f....");
        }
        else if (responseCode == 1) {
            Logger.e("PurchasesUpdatedListener -> 2");
            this.activity.logBuilder.append("\u652f\u4ed8\u53d6\u6d88....");
        }
        else {
            final String message = Intrinsics.stringPlus("\u652f\u4ed8\u5931\u8d25 responseCode=", Integer.valueOf(responseCode));
            try {
                // The toast is kept in ToastUtils.toast and reused, so repeated failures update
                // one toast's text instead of stacking new ones. It is created on first use with
                // the application context.
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    ToastUtils.toast = Toast.makeText(AppContextHolder.appContext, message, Toast.LENGTH_LONG);
                } else {
                    toast.setText(message);
                }
                Toast shownToast = ToastUtils.toast;
                if (shownToast != null) {
                    shownToast.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.e("PurchasesUpdatedListener -> 3");
            // This is the same text as the toast message, rebuilt from field a.
            this.activity.logBuilder.append(Intrinsics.stringPlus("\u652f\u4ed8\u5931\u8d25 responseCode=", Integer.valueOf(billingResult.a)));
        }
        // This method never clears logBuilder, so the view shows everything appended to it so far.
        // Lines here carry no separator, unlike those in SkuDetailsResponseListener.
        this.activity.getBinding().tvBillingResult.setText((CharSequence)this.activity.logBuilder);
    }
}
