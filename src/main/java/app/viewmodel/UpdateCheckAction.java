/*
 * Takes a LimitModelV2 response and derives a limited flag from its fields, the device locale, the
 * carrier type and VPN state, then writes that flag into BaseApplication.isDebugBuild. It next
 * finds the ApiInfoRequest with one specific apiType and compares its version with the installed
 * version code. If the server version is higher, it sends a signed, encrypted upgrade request
 * whose response goes to UpgradeResponseConsumer or ApiRetryConsumer. Otherwise it goes straight
 * to doHttpNav. Every value captured in the constructor is passed unchanged to whichever next step
 * runs.
 */
package app.viewmodel;

import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.api.CommonApi;
import app.misc.AppConfig;
import app.misc.Md5Utils;
import app.network.RetrofitUtils;
import app.crypto.CryptoUtilsKt;
import com.video.base.BaseApplication;
import com.video.common.bean.LimitInfo;
import com.video.common.bean.LimitModel;
import com.video.common.bean.UpdategradeBean;
import com.video.common.bean.request.CheckAppRequest;
import com.video.common.bean.request.CommonRequest;
import com.video.common.db.entity.ApiInfoRequest;
import com.video.common.db.entity.HomeModel;
import com.video.common.db.entity.LimitModelV2;
import com.video.common.db.entity.MainModel;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UpdateCheckAction extends Lambda implements Function1 {
    public final MainViewModel viewModel;
    public final String appId;
    public final String secret;
    public final long timestamp;
    public final Function1<String, Unit> onErrorMessage;
    public final MainModel mainModel;
    public final Function4<Boolean, Integer, UpdategradeBean, HomeModel, Unit> onResult;

    @Override
    public Object invoke(Object obj) {
        LimitModelV2 limitModelV2 = (LimitModelV2) obj;
        int abc = limitModelV2.abc;
        Boolean ip = limitModelV2.ip;
        LimitModel limitModel = limitModelV2.limit;
        boolean limited;
        // A flag already true, or abc of 0, sets limited without looking at locale or rules.
        if (BaseApplication.isDebugBuild || abc == 0) {
            limited = true;
        } else {
            Locale locale = BaseApplication.getInstance().getResources().getConfiguration().locale;
            String country = locale.getCountry();
            Logger.e("country -> " + country);
            // An empty country code or an ip value of TRUE sets limited; a null ip counts as
            // false.
            if (StringsKt.equals(country, "", true) || Boolean.TRUE.equals(ip)) {
                limited = true;
            } else if (limitModel == null || limitModel.data == null || limitModel.data.isEmpty()) {
                limited = false;
            } else {
                limited = false;
                // Stop at the first enabled rule that matches this device
                for (LimitInfo limitInfo : limitModel.data) {
                    // Each rule resets limited, so the result comes from the rule that breaks the
                    // loop or else from the last rule; for example, rules [mode 2 with VPN off,
                    // mode 1 enabled on carrier 2] give false, then true at the second and stop.
                    Integer mode = limitInfo.getMode();
                    if (mode != null && mode.intValue() == 1) {
                        if (!limitInfo.getStatus()) {
                            limited = false;
                        } else {
                            int carrierType = AppConfig.getCarrierType(BaseApplication.getInstance());
                            // Only carrier types 1, 2 and 3 count for an enabled mode 1 rule; any
                            // other value, such as 0, leaves it false.
                            if (carrierType == 1 || carrierType == 2 || carrierType == 3) {
                                Logger.e("");
                                limited = true;
                            } else {
                                limited = false;
                            }
                        }
                    } else if (mode != null && mode.intValue() == 2 && limitInfo.getStatus() && AppConfig.vpnActive) {
                        Logger.e("");
                        limited = true;
                    } else {
                        limited = false;
                    }
                    if (limited) {
                        break;
                    }
                }
            }
        }
        // This overwrites the flag read above, so once it is true every later run of this action
        // in the same process also yields true.
        BaseApplication.isDebugBuild = limited;
        ApiInfoRequest apiInfoRequest = null;
        // Take the first entry with this apiType; if av holds none, apiInfoRequest stays null.
        for (Object item : limitModelV2.av) {
            if (((ApiInfoRequest) item).apiType == 1000400000) {
                apiInfoRequest = (ApiInfoRequest) item;
                break;
            }
        }
        Context context = BaseApplication.getInstance();
        PackageManager packageManager = context.getPackageManager();
        // Stays 0 if the package lookup fails, so any server version of 1 or more then takes the
        // upgrade path.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists from API 28 and is cast to int here; older devices read
            // the int versionCode field.
            versionCode = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Integer apiVersion = null;
        if (apiInfoRequest != null && apiInfoRequest.version != null) {
            apiVersion = StringsKt.toIntOrNull(apiInfoRequest.version);
        }
        // A missing entry, a null version or a non-numeric string falls back to 1; for example,
        // "12" against installed 10 takes the upgrade path, while "abc" becomes 1 and goes to
        // doHttpNav unless versionCode is 0.
        int intValue = apiVersion == null ? 1 : apiVersion;
        if (intValue > versionCode) {
            MainViewModel viewModel2 = this.viewModel;
            String appId = this.appId;
            String secret = this.secret;
            long timestamp = this.timestamp;
            Function1<String, Unit> onErrorMessage = this.onErrorMessage;
            MainModel mainModel2 = this.mainModel;
            Function4<Boolean, Integer, UpdategradeBean, HomeModel, Unit> onResult = this.onResult;
            // The signature covers appId, secret, timestamp and the view model's sign key, and the
            // request carries the same appId and timestamp.
            String sign = Md5Utils.sign(appId, secret, timestamp, viewModel2.getSignKey());
            CheckAppRequest data = new CheckAppRequest(appId, timestamp, sign);
            String json = new i.g.e.k_2().i(data);
            CommonRequest data2 = new CommonRequest();
            // The JSON string is AES-encrypted into body, and ticket holds the result of
            // encryptKeyWithPublicKey.
            data2.body = CryptoUtilsKt.encryptAes(json);
            data2.ticket = CryptoUtilsKt.encryptKeyWithPublicKey();
            // The subscription is stored in viewModel.disposable, replacing any earlier reference.
            // The request runs on the io scheduler and both consumers run on the Android main
            // thread, each getting every captured value so it can carry the flow on.
            viewModel2.disposable = RetrofitUtils.Companion.getInstance().create(CommonApi.class).upgradeObservable(appId, data2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UpgradeResponseConsumer(viewModel2, limitModelV2, mainModel2, appId, secret, timestamp, onErrorMessage, onResult::invoke),
                            new ApiRetryConsumer(viewModel2, limitModelV2, mainModel2, appId, secret, timestamp, onErrorMessage, onResult::invoke));
        } else {
            // No newer version: continue to navigation with the same inputs.
            this.viewModel.doHttpNav(limitModelV2, this.mainModel, this.appId, this.secret, this.timestamp, this.onErrorMessage, this.onResult);
        }
        return Unit.INSTANCE;
    }

    public UpdateCheckAction(MainViewModel mainViewModel, String appId, String secret, long timestamp, Function1<? super String, Unit> onErrorMessage, MainModel mainModel, Function4<? super Boolean, ? super Integer, ? super UpdategradeBean, ? super HomeModel, Unit> onResult) {
        // super(1) declares one argument; the casts below only narrow generic wildcards and do no
        // runtime check.
        super(1);
        viewModel = mainViewModel;
        this.appId = appId;
        this.secret = secret;
        this.timestamp = timestamp;
        this.onErrorMessage = (Function1<String, Unit>) onErrorMessage;
        this.mainModel = mainModel;
        this.onResult = (Function4<Boolean, Integer, UpdategradeBean, HomeModel, Unit>) onResult;
    }
}
