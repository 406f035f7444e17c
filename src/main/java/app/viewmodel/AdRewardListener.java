/*
 * Reacts to ad lifecycle events by calling one of three caller-supplied actions: close, skip or
 * finish. A show failure sets the finished flag, which later makes a close run the finish action
 * instead of the skip action. A reward looks up the ad group stored under adId and hands it to the
 * view model to show an interstitial, or runs finish when no group is stored. An availability
 * change always runs the close action, then shows a slot renderer for two specific group ids and
 * runs skip for any other id.
 */
package app.viewmodel;

import android.app.Activity;

import com.obleza.adutils.db.AdRoomUtils;

import ad.callback.AdCallback;
import app.ad.model.AdGroup;
import ad.render.AdRenderer;
import ad.slot.ExitAdSlot;
import ad.slot.PopupAdSlot;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdRewardListener extends AdCallback {
    public final Function0<Unit> onClose;
    public final AdGroup adInfo;
    public final Activity activity;
    public final Function0<Unit> onSkip;
    public final long adId;
    public final Function0<Unit> onFinish;
    public final VideoDetailViewModel adHelper;
    /**
     * Set only by onAdShowFailed and never reset here, so it stays true for later closes.
     */
    public boolean finished;

    public AdRewardListener(Function0<Unit> function0, AdGroup adGroup, Activity activity, Function0<Unit> function02, long adId, Function0<Unit> function03, VideoDetailViewModel videoDetailViewModel) {
        this.onClose = function0;
        this.adInfo = adGroup;
        this.activity = activity;
        this.onSkip = function02;
        this.adId = adId;
        this.onFinish = function03;
        this.adHelper = videoDetailViewModel;
    }

    @Override
    public void onAdClosed() {
        // For example, onAdShowFailed followed by onAdClosed runs onFinish; a close with no
        // earlier failure runs onSkip.
        if (this.finished) {
            this.onFinish.invoke();
        } else {
            this.onSkip.invoke();
        }
    }

    @Override
    public void onAdRewarded(int tag) {
        // A synchronous database lookup that runs on whichever thread delivers the reward.
        AdGroup ad = AdRoomUtils.Companion.getInstance().getAdDao().findById(this.adId);
        if (ad == null) {
            this.onFinish.invoke();
        } else {
            this.adHelper.showInterstitialAd(this.activity, ad, this.onClose, this.onFinish);
        }
    }

    @Override
    public void onAdAvailabilityChanged(Object oValue, int... tag) {
        this.onClose.invoke();
        long id = this.adInfo.id;
        // If the matching renderer is null, nothing more happens for these two ids: neither skip
        // nor finish is run.
        if (id == 1100000005L) {
            AdRenderer renderer = ExitAdSlot.loader.renderer;
            if (renderer != null) {
                renderer.show(this.activity);
            }
        } else if (id == 1100000003L) {
            AdRenderer renderer = PopupAdSlot.loader.renderer;
            if (renderer != null) {
                renderer.show(this.activity);
            }
        } else {
            this.onSkip.invoke();
        }
    }

    @Override
    public void onAdShowFailed(int errorCode) {
        this.finished = true;
    }
}
