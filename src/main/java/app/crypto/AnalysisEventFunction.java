/*
 * Gathers facts about the device into a string map: SIM operator status, VPN flag, default
 * language, Google Play services availability and whether the Facebook app is installed. It sends
 * the map as the analytics event "event_app" through MobclickAgent, logs it, and then calls
 * onComplete on the n_2 it was invoked with. The map is rebuilt on every invoke, so each call
 * reports the state at that moment.
 */
package app.crypto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.umeng.analytics.MobclickAgent;
import com.video.base.BaseApplication;

import app.data.context.AppContextHolder;
import app.callbacks.AppFlags;

import j.a.n_2;

import java.util.HashMap;
import java.util.Locale;

import l.o.c.i_2;

public final class AnalysisEventFunction extends i_2 implements Function1 {

    @Override
    public Object invoke(Object obj) {
        n_2 it = (n_2) obj;
        HashMap params = new HashMap<>();
        int operatorType = AppFlags.INSTANCE.getOperatorType(BaseApplication.getInstance());
        boolean supportFb = true;
        // The nested conditional maps the operator code to a label: -2 means mobile data is off,
        // -1 means no SIM card, 0 gives unknown0, and 1 to 3 give operator names. Any other value,
        // for example 7, gives unknown.
        String operator = operatorType !=  -2 ? operatorType !=  -1 ? operatorType !=0 ? operatorType != 1 ? operatorType!= 2 ? operatorType != 3 ? "unknown" : "中国电信" : "中国联通" : "中国移动" : "unknown0" : "无sim卡" : "数据流量未打开";

        params.put("operator_type", operator);
        params.put("user_vpn", String.valueOf(AppFlags.INSTANCE.isUserVpn()));
        String language = Locale.getDefault().getLanguage();
        params.put("language", language);
        // True only when the availability check returns SUCCESS; any other status yields false.
        params.put("support_google", String.valueOf(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BaseApplication.getInstance()) == ConnectionResult.SUCCESS));
        // the Facebook app counts as supported when its package is installed
        try {
            Application context = BaseApplication.instance;
            if (context.getPackageManager().getPackageInfo("com.facebook.katana", 128) == null) {
                supportFb = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            supportFb = false;
        }
        params.put("support_fb", String.valueOf(supportFb));
        Context analysisContext = AppContextHolder.appContext;
        MobclickAgent.onEventObject(analysisContext, "event_app", params);
        Log.d("analysis", "event_app -> " + params);
        it.onComplete();
        return Unit.INSTANCE;
    }

    public AnalysisEventFunction(BaseApplication application) {
        super(1);
        this.application = application;
    }

    public final BaseApplication application;
}
