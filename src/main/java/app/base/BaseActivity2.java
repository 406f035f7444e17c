/*
 * Base activity that ties together screen setup, lifecycle forwarding and a token refresh and
 * upgrade check that run when the network returns. getResources passes every Resources lookup
 * through DensityScaler with 360. onCreate drops a duplicate launcher start, takes the content
 * from createContentView, runs initView, initListener and initData in that order and registers
 * with EventBus, which onDestroy undoes. When the network comes back, onNetworkEvent refreshes the
 * token through checkApp if it is missing or expired. It then sends a signed, encrypted check
 * request whose reply reaches showUpgradeDialog. The dialog's buttons write the offered version
 * into BaseApplication.initFlag, and a positive value stops later checks.
 */
package app.base;

import com.orhanobut.logger.Logger;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.findtv.xmys.R;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.video.base.BaseApplication;
import com.video.base.CryptoUtils;
import com.video.common.bean.UpdategradeBean;
import com.video.common.bean.event.NetworkEvent;
import com.video.common.bean.request.CheckAppRequest;
import com.video.common.bean.request.CommonRequest;
import com.wb.jnilibrary.FooTools;

import app.api.ApiService;
import app.callbacks.AppSettings;
import app.callbacks.ContextUtils;
import app.callbacks.DensityScaler;
import app.callbacks.Md5Utils;
import app.data.context.AppContextHolder;
import app.dialog.CommonDialog;
import app.dispatch.AnalyticsReporter;
// import app.dispatch.DispatchHandler; (out of the build, see onNetworkEvent)
import app.dispatch.UpgradeReplyConsumer;
import app.download.callbacks.ErrorCallback;
import app.download.callbacks.TypedCallback;
// import app.download.callbacks.TypedErrorCallback; (out of the build, see onNetworkEvent)
import app.net.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity2 extends com.google.android.youtube.player.a_2 {
    /**
     * Dismissed and set to null in onDestroy; dismissDialog only dismisses it and keeps the
     * reference.
     */
    public CommonDialog loadingDialog;
    /**
     * Assigned only after the upgrade dialog has been shown on a live host, then reused for later
     * offers; onDestroy dismisses it but keeps the reference.
     */
    public CommonDialog updateDialog;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public Resources getResources() {
        // Runs on every call, not once, so each caller gets the resources after DensityScaler has
        // been handed them with the value 360.
        Resources resources = super.getResources();
        DensityScaler.adaptResources(this, resources, 360);
        return resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0xff000000 is opaque black in ARGB.
        getWindow().setNavigationBarColor(0xff000000);
        // A launcher start into an existing task only finishes this duplicate
        boolean mResumed = false;
        try {
            if (!isTaskRoot()) {
                final Intent intent = getIntent();
                String intentAction = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                    finish();
                    mResumed = true;
                }
            }
        } catch (Exception e) {
            // A failure while checking the intent falls through to the normal setup instead of
            // finishing.
            mResumed = false;
            e.printStackTrace();
        }
        // Returning here skips the content view, the init hooks and EventBus registration for the
        // finished duplicate.
        if (mResumed) {
            return;
        }
        Integer id = 0;
        // With id fixed at 0, layoutId is 0 and the content view comes from createContentView.
        int layoutId = (id == null ? 0 : id);
        if (layoutId > 0) {
            setContentView(layoutId);
        } else {
            setContentView(createContentView());
        }
        // The hooks run after the content view is set, so initView can find views, and initData
        // receives the saved state.
        initView();
        initListener();
        initData(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public View createContentView() {
        return null;
    }


    public void initView() {

    }

    public void initListener() {

    }

    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // loadingDialog is cleared, while updateDialog is only dismissed and keeps its reference.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        super.onDestroy();


        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The IronSource SDK is told of each pause and resume of the hosting activity.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        IronSource.onResume(this);
    }

    public final boolean isFinishingOrDestroyed() {
        return this.isFinishing() || this.isDestroyed();
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public final void onNetworkEvent(NetworkEvent event) throws Exception {
        Intrinsics.checkNotNullParameter(event, "event");
        String msg = "eventBus -> network: " + event.isNetwork();
        Intrinsics.checkNotNullParameter(msg, "obj");
        Logger.e(msg.toString());
        // Only a change to a connected state does anything; a lost connection is logged and
        // ignored.
        if (!event.isNetwork()) {
            return;
        }
        AppSettings.Companion companion = AppSettings.Companion;
        long tokenOutTime = companion.getInstance().getTokenOutTime2();
        String token = companion.getInstance().getToken2();


        // tokenOutTime is compared as epoch milliseconds. Before it, an empty token triggers
        // checkApp and a present one is kept; at or after it, checkApp runs. For example, with
        // tokenOutTime 5000, now 4000 and an empty token, the token is fetched again.
        if (System.currentTimeMillis() < tokenOutTime) {
            //没有过期
            if (TextUtils.isEmpty(token)) {
                checkApp();
            } else {
                String s = "eventBus -> network -> token不需要改变";
                Logger.e(s.toString());
            }
        } else {
            String s1 = "eventBus -> network -> token 过期 请求最新的";
            Logger.e(s1.toString());
            checkApp();
        }

        // These early returns skip only the upgrade check; the token refresh above has already
        // been started.
        if (updateDialog != null && updateDialog.isShowing()) {
            return;//升级过程中
        }
        // Same test as isUpgradeIgnored: a positive initFlag means the user already pressed a
        // dialog button.
        if (BaseApplication.initFlag > 0) {
            return;//升级过程中
        }
        String appId = FooTools.method03();
        String key = FooTools.method04();
        // getTimeInMillis gives epoch milliseconds whatever the zone, and the calendar's time is
        // fixed when created, so the signature and the request carry the same timestamp.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC+8"));
        // The signature is an MD5 over appId, key, the timestamp and one more FooTools value.
        // checkApp signs differently, using md5Strings with an extra leading value and the
        // timestamp as text.
        String sign1 = Md5Utils.md5Objects(appId, key, calendar.getTimeInMillis(), FooTools.method06());
        Intrinsics.checkNotNullExpressionValue(appId, "appId");
        Intrinsics.checkNotNullExpressionValue(sign1, "sign");
        CheckAppRequest check = new CheckAppRequest(appId, calendar.getTimeInMillis(), sign1);
        String checkGson = new Gson().toJson(check);
        CommonRequest commonRequest = new CommonRequest();
        // The request JSON travels only as the encrypted body, with a ticket from
        // CryptoUtils.encryptRsa alongside it.
        commonRequest.body = CryptoUtils.encryptWithStoredKey(checkGson);
        commonRequest.ticket = CryptoUtils.encryptRsa();
        // The request runs on the IO scheduler, and the reply is taken on the main thread by
        // DispatchHandler's type 27 (the update dialog), which stands on its own as
        // UpgradeReplyConsumer with showUpgradeDialog; the R8 dispatcher stays out of the build:
        // subscribe(new DispatchHandler(this), TypedErrorCallback.ON_ERROR).isDisposed();
        ApiClient.getInstance().createService(ApiService.class).
                checkAppWithTicket(appId, commonRequest).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new UpgradeReplyConsumer(this, this::showUpgradeDialog), ErrorCallback.ON_ERROR).isDisposed();
    }

    /**
     * The update or cancel button of the update dialog stored the offered version in initFlag,
     * so the user has already chosen.
     */
    public final boolean isUpgradeIgnored() {
        return BaseApplication.initFlag > 0;
    }

    /**
     * DispatchHandler's type 27 once the server offers a newer version: unless the user has
     * already chosen, the dialog is built once and shown again as it is on later offers. The
     * dispatcher's upgradeDialog is this class's updateDialog, the field the dialog's buttons
     * (UpdateDialogClickListener) dismiss.
     */
    public final void showUpgradeDialog(UpdategradeBean bean) {
        if (isUpgradeIgnored()) {
            return;
        }
        if (updateDialog == null) {
            String content;
            // A null or empty log falls back to the update_content_default string. Otherwise "a；b"
            // becomes "a\nb", and the -1 limit keeps trailing empty entries, so "a；" ends with a
            // blank line.
            if (TextUtils.isEmpty(bean.getLog())) {
                content = getString(R.string.update_content_default);
            } else {
                // One line per entry of the log, which separates them with a full-width semicolon
                content = TextUtils.join("\n", bean.getLog().split("；", -1));
            }
            // A forced update labels the cancel button with the literal exit text instead of the
            // btn_cancel resource.
            String cancelText = bean.is_force_update() ? "退出" : getString(R.string.btn_cancel);
            int newVersion = bean.getVersion_number();
            CommonDialog dialog = new CommonDialog(this);
            // Argument order picks each listener's mode: bean first builds the upgrade handler and
            // int first the cancel handler. Both store newVersion in initFlag when clicked.
            dialog.setContent(content, getString(R.string.update), new UpdateDialogClickListener(bean, this, newVersion),
                    cancelText, new UpdateDialogClickListener(newVersion, bean, this));
            Activity host = ContextUtils.findActivity(this);
            // Shown only on a live host; otherwise the next offer builds it again.
            if (host != null && !host.isFinishing()) {
                dialog.show();
                // Not cancelable, so back or an outside touch cannot close it; only the buttons
                // dismiss it.
                dialog.setCancelable(false);
                updateDialog = dialog;
            }
        } else {
            updateDialog.show();
        }
        // The display event is reported even when the host was finishing and nothing was shown.
        HashMap<String, Object> map = new HashMap<>();
        map.put("upgrade_window_display", "弹出升级框");
        AnalyticsReporter.report(AppContextHolder.appContext, "upgrade", map, "upgrade", " -> ", map, "analysis");
    }


    /**
     * Requests a fresh token with an MD5-signed CheckAppRequest on the IO scheduler. The reply is
     * handled on the main thread by TypedCallback.VARIANT_17 and errors by ErrorCallback.ON_ERROR.
     */
    public final void checkApp() {
        String appId = FooTools.method03();
        String key = FooTools.method04();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC+8"));
        String sign = Md5Utils.md5Strings(FooTools.method05(), appId, key, String.valueOf(calendar.getTimeInMillis()), FooTools.method06());
        Intrinsics.checkNotNullExpressionValue(appId, "appId");
        Intrinsics.checkNotNullExpressionValue(sign, "sign");
        CheckAppRequest check = new CheckAppRequest(appId, calendar.getTimeInMillis(), sign);
        ApiClient.getInstance().createService(ApiService.class).
                getToken(check).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(TypedCallback.VARIANT_17, ErrorCallback.ON_ERROR).isDisposed();
    }
}
