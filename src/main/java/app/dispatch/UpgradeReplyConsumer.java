package app.dispatch;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.Gson;
import com.video.common.bean.CommonResponse;
import com.video.common.bean.UpdategradeBean;
import com.video.common.bean.UpgradeResponse;

import java.util.HashMap;

import app.base.BaseActivity;
import app.crypto.CryptoUtilsKt;
import app.data.context.AppContextHolder;
import io.reactivex.functions.Consumer;

/**
 * The update check of a network event (BaseActivity.onNetworkEvent): DispatchHandler's type 26 on
 * its own. The decrypted reply is logged as an analytics event, and the update dialog shows when
 * the server's version is above the installed one.
 */
public final class UpgradeReplyConsumer implements Consumer<CommonResponse> {
    public final BaseActivity activity;

    public UpgradeReplyConsumer(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CommonResponse response) {
        // Nothing happens, not even the analytics event, unless both the body and the ticket are
        // present.
        if (response == null || response.getBody() == null || response.getTicket() == null) {
            return;
        }
        String key = CryptoUtilsKt.decryptTicket(response.getTicket());
        String json = CryptoUtilsKt.decryptBody(response.getBody(), key);
        if (key == null || json == null) {
            return;
        }
        UpgradeResponse upgradeResponse = new Gson().fromJson(json, UpgradeResponse.class);
        UpdategradeBean data = upgradeResponse != null ? upgradeResponse.getData() : null;
        boolean hasUpdate = false;
        if (data != null) {
            int currentVersion;
            try {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                currentVersion = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                currentVersion = 0;
            }
            // Strictly greater: server 106 against installed 105 offers an update.
            hasUpdate = data.getVersion_number() > currentVersion;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("global_upgrade", "\u5168\u5c40\u68c0\u6d4b\u5347\u7ea7_" + hasUpdate);
        AnalyticsReporter.report(AppContextHolder.appContext, "upgrade", map, "upgrade", " -> ", map, "analysis");
        if (hasUpdate) {
            activity.showUpdateDialog(data);
        }
    }
}
