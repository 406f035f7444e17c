/*
 * Collects device and environment facts into a string map, reports them as one analytics event,
 * then completes the RxJava emitter it is invoked with. As a Kotlin Function1, invoke receives a
 * CompletableEmitter and fills the map step by step: operator type and VPN flag from AppFlags,
 * language, country, Google Play services availability and whether one named package is installed.
 * It sends the map through MobclickAgent under "event_app" and logs it. onComplete is called only
 * after the report, so the Completable finishes once the event has been handed to the agent.
 */
package app.base;

import kotlin.jvm.internal.Lambda;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.umeng.analytics.MobclickAgent;
import com.video.base.BaseApplication;

import app.callbacks.AppFlags;
import app.data.context.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.CompletableEmitter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class AppEventLambda extends Lambda implements Function1 {
    public final BaseApplication application;

    /**
     * Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
     */
    public AppEventLambda(BaseApplication application) {
        super(1);
        this.application = application;
    }

    @Override
    public Object invoke(Object it) {
        // An argument that is not a CompletableEmitter fails this cast with ClassCastException
        // before the null check below runs.
        CompletableEmitter emitter = (CompletableEmitter) it;
        Intrinsics.checkNotNullParameter(emitter, "it");
        HashMap<String, Object> params = new HashMap<>();
        AppFlags appFlags = AppFlags.INSTANCE;
        int operatorType = appFlags.getOperatorType(BaseApplication.getInstance());
        String operatorName;
        // Code -2 is handled apart from the switch. -1, 0 and 1 to 3 each get a fixed label, and
        // anything else falls to "unknown", so a code of 4 is reported as "unknown".
        if (operatorType != -2) {
            switch (operatorType) {
                case -1:
                    operatorName = "无sim卡";
                    break;
                case 0:
                    operatorName = "unknown0";
                    break;
                case 1:
                    operatorName = "中国移动";
                    break;
                case 2:
                    operatorName = "中国联通";
                    break;
                case 3:
                    operatorName = "中国电信";
                    break;
                default:
                    operatorName = "unknown";
                    break;
            }
        } else {
            operatorName = "数据流量未打开";
        }
        params.put("operator_type", operatorName);
        params.put("user_vpn", String.valueOf(appFlags.isUserVpn()));
        // The language comes from the JVM default locale, while the country below comes from the
        // app's resource configuration, so the two can disagree.
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
        params.put("language", language);
        Locale locale;
        // API 24 added a locale list to Configuration, whose first entry is the top preference;
        // older releases read the single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = AppContextHolder.appContext.getResources().getConfiguration().getLocales().get(0);
            Intrinsics.checkNotNullExpressionValue(locale, "{\n            CommonCont….locales.get(0)\n        }");
        } else {
            locale = AppContextHolder.appContext.getResources().getConfiguration().locale;
            Intrinsics.checkNotNullExpressionValue(locale, "{\n            CommonCont…guration.locale\n        }");
        }
        String country = locale.getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "locale.country");
        // The value keeps the literal label, so a country of US is stored as "countryCode: US".
        params.put("countryCode", "countryCode: " + country);

        // A result of 0 is ConnectionResult.SUCCESS; every other status code is reported as
        // "false".
        int b = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BaseApplication.getInstance());
        params.put("support_google", String.valueOf(b == 0));

        Objects.requireNonNull(application);
        boolean z = false;
        PackageInfo packageInfo = null;
        // A missing package throws NameNotFoundException, which is swallowed, so packageInfo stays
        // null and support_fb is "false".
        try {
            packageInfo = BaseApplication.getInstance().getPackageManager().getPackageInfo("com.facebook.katana", PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        if (packageInfo != null) {
            z = true;
        }
        params.put("support_fb", String.valueOf(z));

        String event = "event_app";
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(params, "params");
        MobclickAgent.onEventObject(AppContextHolder.appContext, event, params);
        Log.d("analysis", event + " -> " + params);
        emitter.onComplete();
        return Unit.INSTANCE;
    }
}
