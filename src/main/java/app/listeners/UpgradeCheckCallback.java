/*
 * Handles the result of an upgrade check for SettingsActivity, filling the version badge, the
 * current-version text and the loading spinner. An error or a response without data shows the
 * latest-version state in green. A response with data is stored as the activity's updateInfo,
 * which the update click later opens, and its version number is compared with the installed
 * version code to show either the update state or the latest state. Both callbacks skip all work
 * once the activity is finishing or destroyed, and each reads the installed version name from
 * BaseApplication's package info.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.findtv.xmys.R;
import com.video.SettingsActivity;
import com.video.base.BaseApplication;
import com.video.common.bean.UpdategradeBean;
import com.video.common.bean.UpgradeResponse;
import app.data.context.AppContextHolder;
import app.net.MessageCallback;

public final class UpgradeCheckCallback implements MessageCallback<UpgradeResponse> {

    public final SettingsActivity activity;

    public UpgradeCheckCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onError(String string) {
        Intrinsics.checkNotNullParameter(string, "msg");
        SettingsActivity this$0 = this.activity;
        // A failed check is shown as up to date rather than as an error.
        if (!this$0.isFinishing() && !this$0.isDestroyed()) {
            this$0.getBinding().redUpdateTv.setBackgroundResource(
                    R.drawable.xmys_shape_update_version_no);
            TextView textView = this$0.getBinding().redUpdateTv;
            Context ctx = AppContextHolder.appContext;
            // AppContextHolder.appContext must be set before this callback runs; if not, the
            // access throws an uninitialized-property exception.
            if (ctx == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            String string2 = ctx.getResources().getString(
                    R.string.latest);
            Intrinsics.checkNotNullExpressionValue(
                    string2,
                    "CommonContextUtils.appCo…esources.getString(strID)");
            textView.setText(string2);
            // Green text marks the installed version as current.
            this$0.getBinding().currentVersionTv.setTextColor(Color.parseColor("#7ED321"));
            // The spinner is hidden on every path that reaches the UI.
            this$0.getBinding().loading.setVisibility( View.GONE);

            TextView versionText = this$0.getBinding().currentVersionTv;
            Context context = BaseApplication.getInstance();
            Intrinsics.checkNotNullParameter(context, "context");
            String versionName;
            // A lookup failure leaves the version text empty instead of aborting the UI update.
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, "packInfo.versionName");
            } catch (Exception e) {
                e.printStackTrace();
                versionName = "";
            }
            versionText.setText(versionName);

        }
    }

    @Override
    public void onSuccess(UpgradeResponse obj) {
        UpgradeResponse t = (UpgradeResponse) obj;
        Intrinsics.checkNotNullParameter(t, "t");
        SettingsActivity this$0 = this.activity;
        if (!this$0.isFinishingOrDestroyed()) {
            UpdategradeBean data = t.getData();
            String version = "";
            // Defaults: an empty version name and code 0 are used when the package lookups fail.
            int versionCode = 0;
            // No data in the response is treated exactly like an error: latest badge, green text,
            // spinner hidden.
            if (data == null) {
                this$0.getBinding().redUpdateTv.setBackgroundResource(
                        R.drawable.xmys_shape_update_version_no);
                TextView textView = this$0.getBinding().redUpdateTv;
                Context ctx = AppContextHolder.appContext;
                if (ctx == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "appContext");
                    throw null;
                }
                String string = ctx.getResources().getString(
                        R.string.latest);
                Intrinsics.checkNotNullExpressionValue(string,
                        "CommonContextUtils.appCo…esources.getString(strID)");
                textView.setText(string);
                this$0.getBinding().currentVersionTv.setTextColor(Color.parseColor("#7ED321"));
                this$0.getBinding().loading.setVisibility( View.GONE);

                TextView versionText = this$0.getBinding().currentVersionTv;
                Context context = BaseApplication.getInstance();
                Intrinsics.checkNotNullParameter(context, "context");
                try {
                    String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    Intrinsics.checkNotNullExpressionValue(versionName, "packInfo.versionName");
                    version = versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                versionText.setText(version);
            } else {
                // Stored before any comparison, so the update click can read the file URL even if
                // the version lookup below fails.
                this$0.updateInfo = t.getData();
                // On this path the badge and version colors are set only after the comparison
                // below.
                this$0.getBinding().loading.setVisibility( View.GONE);

                TextView versionText = this$0.getBinding().currentVersionTv;
                Context context = BaseApplication.getInstance();
                Intrinsics.checkNotNullParameter(context, "context");
                try {
                    String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    Intrinsics.checkNotNullExpressionValue(versionName, "packInfo.versionName");
                    version = versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                versionText.setText(version);
                try {
                    Context packageContext = BaseApplication.getInstance();
                    Intrinsics.checkNotNullParameter(packageContext, "context");
                    PackageManager packageManager = packageContext.getPackageManager();
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageContext.getPackageName(), 0);
                        // From API 28 the long version code is narrowed to int; older releases
                        // read the int field. If the package is not found versionCode stays 0, so
                        // any positive server version shows an update.
                        versionCode = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode()
                                : packageInfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    UpdategradeBean updategradeBean = this$0.updateInfo;
                    // updateInfo was assigned above from non-null data, so this check holds.
                    Intrinsics.checkNotNull(updategradeBean);
                    // For example, a server version_number of 120 against an installed code of 118
                    // shows the update state; 118 against 118 shows latest.
                    if (updategradeBean.getVersion_number() > versionCode) {
                        this$0.getBinding().currentVersionTv.setTextColor(Color.parseColor("#FD4906"));

                        this$0.getBinding().redUpdateTv.setBackgroundResource(R.drawable.xmys_shape_update_version);

                        // The badge shows the update string on the update background; the latest
                        // branch reverses both.
                        this$0.getBinding().redUpdateTv.setText(this$0.getString(R.string.update));
                    } else {
                        this$0.getBinding().currentVersionTv.setTextColor(Color.parseColor("#7ED321"));

                        this$0.getBinding().redUpdateTv.setBackgroundResource(
                                R.drawable.xmys_shape_update_version_no);
                        this$0.getBinding().redUpdateTv.setText(
                                this$0.getString(R.string.latest));
                    }
                } catch (Exception e) {
                    // Any other failure in the comparison falls back to the latest-version state.
                    e.printStackTrace();
                    this$0.getBinding().currentVersionTv.setTextColor(Color.parseColor("#7ED321"));

                    this$0.getBinding().redUpdateTv.setBackgroundResource(
                            R.drawable.xmys_shape_update_version_no);
                    this$0.getBinding().redUpdateTv.setText(
                            this$0.getString(R.string.latest));
                }
            }
        }
    }

}
