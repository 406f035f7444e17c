/*
 * Validates the server's check reply and stores its token, expiry and allowPosition flag in app
 * settings. The token is split into the key and IV held by SecureKeyStore. A reply whose data is
 * missing or not exactly 32 characters is reported as the service_faild message instead.
 */
package app.viewmodel;

import android.content.Context;

import app.callbacks.AppSettings;
import app.callbacks.SecureKeyStore;
import app.data.context.AppContextHolder;
import app.net.MessageCallback;
import com.findtv.xmys.R;
import com.video.common.bean.CheckResponse;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the check response. It has no view model, so there is no offline gate and every outcome
 * reaches callback. The response type is its MessageCallback type argument, which doBaseHttp reads
 * to parse the reply.
 */
public final class CheckResponseCallback implements MessageCallback<CheckResponse> {
    public final MessageCallback<Boolean> callback;

    @Override
    public void onError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        callback.onError(msg);
    }

    @Override
    public void onSuccess(CheckResponse obj) {
        CheckResponse checkResponse = (CheckResponse) obj;
        Intrinsics.checkNotNullParameter(checkResponse, "t");
        // Length 32 is required because the token is split into two 16-character halves below;
        // e.g. 31 characters goes to the error path.
        if (checkResponse.getData() == null || checkResponse.getData().length() != 32) {
            MessageCallback<Boolean> target = this.callback;
            Context appContext = AppContextHolder.appContext;
            // If the shared app context was never set, the Kotlin runtime throws
            // UninitializedPropertyAccessException here.
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            int strID = R.string.service_faild;
            String str = appContext.getResources().getString(strID);
            Intrinsics.checkNotNullExpressionValue(str, "CommonContextUtils.appCo…esources.getString(strID)");
            target.onError(str);
        } else {
            // The duration is taken as seconds; e.g. a duration of 3600 sets the expiry to now
            // plus 3,600,000 ms.
            long out2 = System.currentTimeMillis() + (checkResponse.getDuration() * 1000);
            AppSettings.Companion.getInstance().setTokenOutTime(out2);
            AppSettings.Companion.getInstance().setToken(checkResponse.getData());
            // The 32-character data holds the key (first half) and the IV (second half)
            SecureKeyStore.instance.getInstance().saveKey(checkResponse.getData() == null ? null : checkResponse.getData().substring(0, 16));
            SecureKeyStore.instance.getInstance().saveIv(checkResponse.getData() == null ? null : checkResponse.getData().substring(16, 32));
            AppSettings settings = AppSettings.Companion.getInstance();
            boolean ap = checkResponse.getAp();
            // The flag is stored before callback runs, so the setting already holds the new value
            // when callback sees it.
            settings.allowPositionDelegate.setValue(settings, AppSettings.properties[2], ap);
            callback.onSuccess(checkResponse.getAp());
        }
    }

    public CheckResponseCallback(MessageCallback<Boolean> callback) {
        super();
        this.callback = callback;
    }
}
