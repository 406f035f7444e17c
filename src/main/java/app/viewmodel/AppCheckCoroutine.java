/*
 * Tries to reuse a saved token without contacting the server. If the stored expiry time is still
 * ahead of the clock and the saved token is non-empty, its first 16 characters become the key and
 * the next 16 the IV. callback then gets the stored allowPosition flag and the token is returned.
 * Otherwise it returns null and callback hears nothing.
 */
package app.viewmodel;

import com.orhanobut.logger.Logger;
import android.text.TextUtils;

import app.callbacks.AppSettings;
import app.callbacks.SecureKeyStore;
import app.net.MessageCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.video.viewmodel.SplashViewModel$checkApp$1",
        f = "SplashViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class AppCheckCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final MessageCallback<Boolean> callback;

    @Override
    public Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        // Each invoke builds a fresh copy bound to the given continuation and runs the body once
        // with Unit; the value returned is the token or null.
        return new AppCheckCoroutine(this.callback, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final  Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any setting is read.
        ResultKt.throwOnFailure($result);

        // Expiry is compared in epoch milliseconds; e.g. an expiry 1000 ms past now passes, while
        // one equal to now does not.
        long last3 = AppSettings.Companion.getInstance().getTokenOutTime2();
        if (System.currentTimeMillis() < last3) {
            // 说明未超时
            String token2 = AppSettings.Companion.getInstance().getToken2();
             String message = "未超时，但是可能需要更新token...";
            Logger.e(message);

            // The token must hold at least 32 characters; a shorter non-empty one makes substring
            // throw StringIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(token2)) {
                SecureKeyStore.instance.getInstance().saveKey(token2.substring(0, 16));
                SecureKeyStore.instance.getInstance().saveIv(token2.substring(16, 32));
                AppSettings settings = AppSettings.Companion.getInstance();
                // properties[2] is the same allowPosition slot that CheckResponseCallback writes,
                // read through the same delegate field.
                this.callback.onSuccess(((Boolean) settings.allowPositionDelegate.getValue(settings, AppSettings.properties[2])).booleanValue());
                return token2;
            }
        }
        return null;
        
    }

    public AppCheckCoroutine(MessageCallback<Boolean> callback, Continuation<? super AppCheckCoroutine> completion) {
        super(1, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        // Gives the coroutine machinery a new instance that shares callback but is bound to
        // completion.
        Continuation<Unit> continuation = (Continuation<Unit>) (Continuation) (new AppCheckCoroutine(this.callback, (Continuation) completion));
        return continuation;
    }

}
