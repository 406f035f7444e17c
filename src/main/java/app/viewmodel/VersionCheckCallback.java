/*
 * Turns a check response into a token. An empty data field becomes an error with the localized
 * service-failure string. Otherwise the data is set as the app-wide token, saved with an expiry
 * time in SPUtil, and passed on as the success value. No cancellation check is made here.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.findtv.xmys.R;
import com.video.base.BaseApplication;
import com.video.common.bean.CheckResponse;

import app.data.context.AppContextHolder;
import app.misc.SPUtil;
import app.network.ApiCallback;

public final class VersionCheckCallback implements ApiCallback<CheckResponse> {
    public final ApiCallback<String> callback;

    public VersionCheckCallback(ApiCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(String msg) {
        this.callback.onError(msg);
    }

    @Override
    public void onSuccess(CheckResponse t) {
        if (TextUtils.isEmpty(t.getData())) {
            ApiCallback<String> apiCallback = this.callback;
            Context context = AppContextHolder.appContext;
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            String strID = context.getResources().getString(R.string.service_faild);
            apiCallback.onError(strID);
            return;
        }
        BaseApplication.token = t.getData();
        // The expiry is now plus duration in seconds, converted to milliseconds; for example, a
        // duration of 3600 gives now + 3,600,000 ms.
        long currentTime = System.currentTimeMillis() + t.getDuration() * 1000;
        SPUtil companion = SPUtil.Companion.getInstance();
        // The value saved under tokenCreateTime is this computed expiry, not the current time.
        companion.tokenCreateTime.setValue(companion, SPUtil.properties[1], currentTime);
        SPUtil companion2 = SPUtil.Companion.getInstance();
        String data = t.getData();
        kotlin.jvm.internal.Intrinsics.checkNotNull(data);
        companion2.token.setValue(companion2, SPUtil.properties[0], data);
        ApiCallback<String> apiCallback2 = this.callback;
        String data2 = t.getData();
        kotlin.jvm.internal.Intrinsics.checkNotNull(data2);
        apiCallback2.onSuccess(data2);
    }
}
