/*
 * Ad callback for the interstitial shown in DownloadPlayerActivity. Completion or failure resumes
 * the player's ad, and success builds a 500 ms chain, on the io scheduler and the Android main
 * thread, that ends in a DelayedAdShowCallback. Each UI step is skipped once the activity is
 * finishing or destroyed.
 */
package app.listeners;

import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.video.DownloadPlayerActivity;
import app.callbacks.ResultCallback;
import ad.callback.AdCallback;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class PlayerInterstitialAdCallback extends AdCallback {

    public final DownloadPlayerActivity activity;

    public PlayerInterstitialAdCallback(DownloadPlayerActivity downloadPlayerActivity) {
        super();
        this.activity = downloadPlayerActivity;
    }

    @Override
    public void onComplete() {
        DownloadPlayerActivity this$0 = this.activity;
        if (!this$0.isFinishingOrDestroyed()) {
            this$0.getBinding().playerView.resumeAd();
        }
    }

    @Override
    public void onFail(int i) {
        DownloadPlayerActivity this$0 = this.activity;
        // The error code is appended to the log text; for example code 3 logs "...errorCode=3".
        String message = "InterstitialAd -> showAd 插屏广告关闭 errorCode=" + i;
        Intrinsics.checkNotNullParameter(message, "obj");
        String obj = message.toString();
        Object[] args = new Object[0];
        Logger.d(obj, args);
        // Failure resumes the player the same way completion does.
        if (!this$0.isFinishingOrDestroyed()) {
            this$0.getBinding().playerView.resumeAd();
        }
    }

    @Override
    public void onSuccess(Object obj, int... iArr) {
        DownloadPlayerActivity this$0 = this.activity;
        // The tag array must be non-null; its values are not read further.
        Intrinsics.checkNotNullParameter(iArr, "tag");
        Intrinsics.checkNotNullParameter(Arrays.copyOf(iArr, iArr.length), "tag");
        if (!this$0.isFinishingOrDestroyed()) {
            DelayedAdShowCallback delayedAdShowCallback = new DelayedAdShowCallback(this$0);
            Intrinsics.checkNotNullParameter(delayedAdShowCallback, "success");
            // The chain delivers to a ResultCallback wrapping the DelayedAdShowCallback; errors go
            // to RxJava's missing-handler default.
            Intrinsics.checkNotNullExpressionValue(zb.f_2.j(500L, TimeUnit.MILLISECONDS).i(Schedulers.io())
                    .d(AndroidSchedulers.mainThread()).e(new ResultCallback(delayedAdShowCallback, 5),
                            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE),
                    "timer(delay, TimeUnit.MI…success(it)\n            }");
        }
    }
}
