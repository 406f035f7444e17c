/*
 * Runs as a no-argument Kotlin callback once the multi-source ad has loaded for the video download
 * screen. If the activity is still alive, it logs the event, closes the loading dialog and hands
 * the activity to the preloaded splash loader held in FallbackAdRouter, if one is set. It returns
 * Unit in every case.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.video.VideoDownloadActivity;

import pb.BaseSplashAd;
import ads.slot.FallbackAdRouter;

public final class AdLoadedCallback extends Lambda implements Function0 {
    public final VideoDownloadActivity activity;

    public AdLoadedCallback(VideoDownloadActivity videoDownloadActivity) {
      super(0);
      this.activity = videoDownloadActivity;
    }

    @Override
    public Object invoke() {
      if (!this.activity.isFinishingOrDestroyed()) {
        String string = "wbAd 多重广告加载成功...onAdLoaded...";
        Intrinsics.checkNotNullParameter(string, "obj");
        String obj = string.toString();
        Object[] objArr = new Object[0];
        Logger.e(obj, objArr);
        this.activity.dismissLoadingDialog();
        VideoDownloadActivity videoDownloadActivity = this.activity;
        BaseSplashAd baseSplashAd = FallbackAdRouter.preloadedLoader;
        if (baseSplashAd != null) {
          baseSplashAd.onActivityDestroyed(videoDownloadActivity);
        }
      }
      return Unit.INSTANCE;
    }
  }
