/*
 * Shows the result of an update check on the settings screen. On error, it marks the installed
 * version as latest. On success, it stores the returned UpdategradeBean on the activity, hides the
 * loading view and shows the installed version name. It then compares the bean's version number
 * with the installed version code to show either the update badge or the latest badge. Both
 * callbacks return early once the activity is finishing or destroyed. Two static helpers read the
 * version name and code from the package manager, falling back to an empty string and 0.
 */
package app.listeners;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import app.data.context.AppContextHolder;
import app.network.ApiCallback;
import com.findtv.xmys.R;
import com.video.SettingsActivity;
import com.video.base.BaseApplication;

/**
 * 设置页更新回调
 */
public final class SettingsUpdateCallback implements ApiCallback {
    public final com.video.SettingsActivity activity;

    public SettingsUpdateCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        // Checked first so a result arriving after the screen closes changes nothing.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.getBinding().redUpdateTv.setBackgroundResource(R.drawable.xmys_shape_update_version_no);
        activity.getBinding().redUpdateTv.setText(AppContextHolder.appContext.getResources().getString(R.string.latest));
        activity.getBinding().currentVersionTv.setTextColor(Color.parseColor("#7ED321"));
        activity.getBinding().loading.setVisibility(View.GONE);
        activity.getBinding().currentVersionTv.setText(getVersionName(BaseApplication.getInstance()));
    }

    @Override
    public void onSuccess(Object t) {
        com.video.common.bean.UpdategradeBean bean = (com.video.common.bean.UpdategradeBean) t;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // The bean is kept on the activity before any view is touched.
        activity.updateInfo = bean;
        activity.getBinding().loading.setVisibility(View.GONE);
        activity.getBinding().currentVersionTv.setText(getVersionName(BaseApplication.getInstance()));
        try {
            int versionCode = getVersionCode(BaseApplication.getInstance());
            // Only a strictly greater remote number counts as an update: remote 12 against
            // installed 11 shows update, 11 against 11 shows latest; a failed read gives 0, so any
            // positive remote number shows update.
            if (bean.getVersion_number() > versionCode) {
                activity.getBinding().currentVersionTv.setTextColor(Color.parseColor("#FD4906"));
                activity.getBinding().redUpdateTv.setBackgroundResource(R.drawable.xmys_shape_update_version);
                activity.getBinding().redUpdateTv.setText(activity.getString(R.string.update));
            } else {
                activity.getBinding().currentVersionTv.setTextColor(Color.parseColor("#7ED321"));
                activity.getBinding().redUpdateTv.setBackgroundResource(R.drawable.xmys_shape_update_version_no);
                activity.getBinding().redUpdateTv.setText(activity.getString(R.string.latest));
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.getBinding().currentVersionTv.setTextColor(Color.parseColor("#7ED321"));
            activity.getBinding().redUpdateTv.setBackgroundResource(R.drawable.xmys_shape_update_version_no);
            activity.getBinding().redUpdateTv.setText(activity.getString(R.string.latest));
        }
    }

    /**
     * 当前应用的版本名，读取失败时为空串
     */
    private static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 当前应用的版本号，读取失败时为 0
     */
    private static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is cast to int, keeping its low 32 bits; older
            // versions read the deprecated int field.
            versionCode = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
