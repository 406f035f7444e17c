/*
 * Function1 that, once invoked with a number, passes the DownloadPlayerActivity to the
 * onActivityDestroyed hook of the loader in AdSlot1100000007 if the activity is still alive, and
 * returns Unit in every case.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.video.DownloadPlayerActivity;
import ads.slot.AdSlot1100000007;
import ads.slot.AdSlotBase;
import pb.BaseSplashAd;

public final class DelayedAdShowCallback extends Lambda implements Function1 {

    public final DownloadPlayerActivity activity;

    public DelayedAdShowCallback(DownloadPlayerActivity downloadPlayerActivity) {
        super(1);
        this.activity = downloadPlayerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        DownloadPlayerActivity this$0 = this.activity;
        if (!this$0.isFinishingOrDestroyed()) {
            AdSlotBase adSlot = AdSlot1100000007.INSTANCE;
            DownloadPlayerActivity activity = this$0;
            BaseSplashAd ad = adSlot.loader;
            if (ad != null) {
                ad.onActivityDestroyed(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
