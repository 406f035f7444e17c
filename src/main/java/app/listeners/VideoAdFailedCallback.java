/*
 * Function0 handed to loadAd as its failure callback. When it is invoked while
 * VideoDownloadActivity is alive, it logs, closes the loading dialog, sets isLoading to true and
 * dismisses the episode dialog, returning Unit either way.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;

import com.video.VideoDownloadActivity;

public final class VideoAdFailedCallback extends Lambda implements Function0 {

    public final VideoDownloadActivity activity;

    public VideoAdFailedCallback(VideoDownloadActivity videoDownloadActivity) {
        super(0);
        this.activity = videoDownloadActivity;
    }

    @Override
    public final Object invoke() {
        VideoDownloadActivity this$0 = this.activity;
        if (!this$0.isFinishingOrDestroyed()) {
            Intrinsics.checkNotNullParameter(
                    "wbAd 多重广告加载失败...onAdLoadFailed...", "obj");
            String obj = "wbAd 多重广告加载失败...onAdLoadFailed...".toString();
            Object[] args = new Object[0];
            Logger.e(obj, args);

            // Closes the loading dialog that the download click opened before calling loadAd.
            this$0.dismissLoadingDialog();
            this$0.isLoading = true;

            Dialog dialog = this$0.episodeDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        return Unit.INSTANCE;
    }

}
