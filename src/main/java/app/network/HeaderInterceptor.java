/*
 * Stamps five headers on every request: the app version, the channel, the platform, a debug flag
 * and a mode flag. It reads versionName and deviceId from the RetrofitUtils instance at request
 * time, so values set during client setup are seen. header() replaces any value the request
 * already had for the same name.
 */
package app.network;

import app.misc.AppConfig;

import java.io.IOException;


import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final int mode;
    public final RetrofitUtils utils;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        int currentMode = mode;
        String modeFlag = "0";
        // Modes 1, 2 and 3 send "o: 1"; any other mode, such as 0 or 4, sends "o: 0".
        if (currentMode != 1 && currentMode != 2 && currentMode != 3) {
            modeFlag = "0";
        } else {
            modeFlag = "1";
        }

        String debugFlag;
        if (AppConfig.isDebug) {
            debugFlag = "1";
        } else {
            debugFlag = "0";
        }

        Request request = chain.request();
        Request.Builder builder = new Request.Builder(request);
        String headerValue = this.utils.versionName;
        // A missing version is sent as "0".
        if (headerValue == null) {
            headerValue = "0";
        }

        builder.header("version", headerValue);
        // deviceId holds the value from AppInfoUtils.getChannel and is sent as "channel"; null
        // becomes an empty string.
        headerValue = this.utils.deviceId;
        if (headerValue == null) {
            headerValue = "";
        }

        builder.header("channel", headerValue);
        builder.header("platform", "mobile-android");
        builder.header("v", debugFlag);
        builder.header("o", modeFlag);
        return chain.proceed(builder.build());
    }

    public HeaderInterceptor(int mode, RetrofitUtils utils) {
        super();
        this.mode = mode;
        this.utils = utils;
    }



}
