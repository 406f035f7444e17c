/*
 * Rx consumer for the upgrade-check reply. It decrypts the ticket into a key, decrypts the body
 * with that key, and parses the JSON with Gson into UpgradeResponse. It then records one analytics
 * event saying whether an update was found, and only after that passes the version data to the
 * injected showDialog step.
 */
package app.dispatch;

import android.app.Activity;

import com.google.gson.Gson;
import com.video.common.bean.CommonResponse;
import com.video.common.bean.UpdategradeBean;
import com.video.common.bean.UpgradeResponse;

import java.util.HashMap;

import app.callbacks.AppUtils;
import app.crypto.CryptoUtilsKt;
import app.data.context.AppContextHolder;
import io.reactivex.functions.Consumer;

/**
 * The update check of a network event: DispatchHandler's types 26 (BaseActivity.onNetworkEvent)
 * and 27 (BaseActivity2.onNetworkEvent) on their own. The decrypted reply is logged as an
 * analytics event, and when the server's version is above the installed one the offer goes to
 * the screen's own dialog step (BaseActivity.showUpdateDialog, BaseActivity2.showUpgradeDialog).
 */
public final class UpgradeReplyConsumer implements Consumer<CommonResponse> {
    public final Activity activity;
    /**
     * Called directly inside accept, so an exception it throws leaves accept the same way.
     */
    public final Consumer<UpdategradeBean> showDialog;

    public UpgradeReplyConsumer(Activity activity, Consumer<UpdategradeBean> showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void accept(CommonResponse response) throws Exception {
        // Nothing happens, not even the analytics event, unless both the body and the ticket are
        // present.
        if (response == null || response.getBody() == null || response.getTicket() == null) {
            return;
        }
        // The ticket is decrypted first because its result is the key for the body.
        String key = CryptoUtilsKt.decryptTicket(response.getTicket());
        String json = CryptoUtilsKt.decryptBody(response.getBody(), key);
        // A failed decryption on either side ends the call with no analytics event and no dialog.
        if (key == null || json == null) {
            return;
        }
        UpgradeResponse upgradeResponse = new Gson().fromJson(json, UpgradeResponse.class);
        UpdategradeBean data = upgradeResponse != null ? upgradeResponse.getData() : null;
        // Strictly greater: server 106 against installed 105 offers an update. A missing payload
        // offers none.
        boolean hasUpdate = data != null && data.getVersion_number() > AppUtils.getVersionCode(activity);
        HashMap<String, Object> map = new HashMap<>();
        // The event value is a fixed text prefix followed by true or false.
        map.put("global_upgrade", "\u5168\u5c40\u68c0\u6d4b\u5347\u7ea7_" + hasUpdate);
        // The same map is both the event's parameters and the logged value, so the log line shows
        // the map's toString under the tag analysis.
        AnalyticsReporter.report(AppContextHolder.appContext, "upgrade", map, "upgrade", " -> ", map, "analysis");
        if (hasUpdate) {
            showDialog.accept(data);
        }
    }
}
