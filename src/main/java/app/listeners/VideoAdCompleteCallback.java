/*
 * Function0 handed to the view model's loadAd as its last callback. When it is invoked while
 * VideoDownloadActivity is alive, it logs, sets isLoading to true and dismisses the episode
 * dialog, and it returns Unit either way.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;

import com.video.VideoDownloadActivity;

public final class VideoAdCompleteCallback extends Lambda implements Function0 {

    public final VideoDownloadActivity activity;

    public VideoAdCompleteCallback(VideoDownloadActivity videoDownloadActivity) {
        super(0);
        this.activity = videoDownloadActivity;
    }

    @Override
    public final Object invoke() {
        VideoDownloadActivity this$0 = this.activity;
        if (!this$0.isFinishingOrDestroyed()) {
            Intrinsics.checkNotNullParameter(
                    "wbAd 多重广告加载完成...onAdComplete...", "obj");
            String obj = "wbAd 多重广告加载完成...onAdComplete...".toString();
            Object[] args = new Object[0];
            Logger.e(obj, args);

            // The loading dialog is left as is on this path.
            this$0.isLoading = true;

            Dialog dialog = this$0.episodeDialog;
            // A dialog that was never created is skipped.
            if (dialog != null) {
                dialog.dismiss();
            }

        }
        return Unit.INSTANCE;
    }

}
