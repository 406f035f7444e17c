/*
 * Requests one AdMob native ad for the inherited positionId, with video muted at start, keeps it
 * in nativeAd, and later binds it into one of three inflated layouts inside a caller's container.
 * showAd must run first and the ad arrives asynchronously, because renderAd reports 1 when nothing
 * is loaded. Load success, failure and listener events go to the inherited callback as numeric
 * codes or events. cancelTimers destroys the held ad.
 */
package app.ads.admob

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.findtv.xmys.R
import ad.callback.AdCallback
import app.ad.model.AdInfo
import app.analytics.CloseClickListener
import app.ads.ui.AdController
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class AdMobNativeAdLoader : AdController() {

    /**
     * Set only on the load-success path when the activity is still usable, read by every renderAd
     * branch, and destroyed by cancelTimers.
     */
    var nativeAd: NativeAd? = null

    /**
     * The base cleanup runs first, then the ad's resources are released.
     */
    override fun cancelTimers() {
        super.cancelTimers()
        nativeAd?.destroy()
    }

    /**
     * activity must be non-null, as the builder call below throws otherwise; the result reaches
     * the callback later, not on return.
     */
    override fun showAd(activity: Activity?, adInfo: AdInfo, callback: AdCallback) {
        super.showAd(activity, adInfo, callback)
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        val adLoader = AdLoader.Builder(activity!!, positionId)
            .forNativeAd { ad : NativeAd ->
                Log.d("wbAd", "Admob Native Loaded -> ${this.positionId}")
                // If the activity is leaving by the time the ad arrives, the ad is destroyed and
                // not stored, and 12 is reported instead of availability.
                if (activity.isDestroyed
                    || activity.isFinishing
                    || activity.isChangingConfigurations)
                {
                    ad.destroy()
                    callback.onAdRewarded(12)
                    return@forNativeAd
                }
                // Stored before the callback fires, so a handler that calls renderAd straight away
                // finds it.
                nativeAd = ad
                callback.onAdAvailabilityChanged(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    this@AdMobNativeAdLoader.callback?.onAdClosed()
                }
                override fun onAdClosed() {
                    super.onAdClosed()
                    this@AdMobNativeAdLoader.callback?.onAdClosed()
                }
                // The SDK error is converted once, and that same code is passed to loadAd with
                // adInfo and then reported after the timeout is cancelled.
                override fun onAdFailedToLoad(errorCode : LoadAdError) {
                    super.onAdFailedToLoad(errorCode)
                    val loadErrorCode = getLoadErrorCode(errorCode)
                    loadAd(adInfo, loadErrorCode)
                    Log.d("wbAd", "Admob Native onAdFailedToLoad -> ${errorCode.responseInfo?.mediationAdapterClassName}")
                    cancelTimeout()
                    this@AdMobNativeAdLoader.callback?.onAdRewarded(loadErrorCode)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    this@AdMobNativeAdLoader.callback?.onAdClicked()
                }
            })
            .withNativeAdOptions(adOptions)
            .build()
        // A default request with no extra targeting.
        val request = AdRequest.Builder().build()
        adLoader.loadAd(request)
    }

    // Layout types: 7 = open, 8 = pause, 9 = in-stream.
    override fun renderAd(container: ViewGroup?, layoutType: Int) {
        // Covers both a render before any successful load and a missing container; nothing is
        // inflated.
        if (nativeAd == null || container == null) {
            callback?.onAdRewarded(1)
            return
        }
        // The container is shown before the branch is chosen, so even the unknown-type path leaves
        // it visible.
        container.visibility = ViewGroup.VISIBLE
        if (layoutType == 7) {
            // Inflated with attachToRoot false, so the view is only added at the addView call
            // below.
            val adView = LayoutInflater.from(container.context.applicationContext).inflate(R.layout.admob_open, container, false)
            // Registering each asset view on the NativeAdView lets the SDK attach the ad to those
            // views once setNativeAd is called.
            val adView1 = adView.findViewById(R.id.adView) as NativeAdView?
            adView1?.headlineView = adView1?.findViewById(R.id.ad_headline) as View?
            adView1?.bodyView = adView1?.findViewById(R.id.ad_body) as View?
            adView1?.mediaView = adView1?.findViewById(R.id.ad_media) as MediaView?
            adView1?.iconView = adView1?.findViewById(R.id.ad_logo) as View?
            adView1?.adChoicesView = adView1?.findViewById(R.id.ad_choices_container) as AdChoicesView?
            adView1?.callToActionView = adView1?.findViewById(R.id.ad_call_to_action) as View?
            (adView1?.headlineView as TextView?)?.text = nativeAd!!.headline
            // A missing body uses INVISIBLE, which keeps its space, while a missing icon or call
            // to action uses GONE, which collapses it.
            if (nativeAd!!.body == null) {
                adView1?.bodyView?.visibility = View.INVISIBLE
            } else {
                adView1?.bodyView?.visibility = View.VISIBLE
                (adView1?.bodyView as TextView?)?.text = nativeAd!!.body
            }
            if (nativeAd!!.icon == null) {
                adView1?.iconView?.visibility = View.GONE
            } else {
                adView1?.iconView?.visibility = View.VISIBLE
                (adView1?.iconView as ImageView?)?.setImageDrawable(
                    nativeAd!!.icon!!.getDrawable()
                )
            }
            if (nativeAd!!.callToAction == null) {
                adView1?.callToActionView?.visibility = View.GONE
            } else {
                adView1?.callToActionView?.visibility = View.VISIBLE
                (adView1?.callToActionView as TextView?)?.text = nativeAd!!.callToAction
            }
            // Called after all assets are filled; this throws if the layout has no view with id
            // adView.
            adView1!!.setNativeAd(nativeAd!!)
            if (container.visibility != View.VISIBLE) {
                container.visibility = View.VISIBLE
            }
            container.addView(adView)
            // This layout gets startSkipCountdown, whereas layout 9 gets startCloseCountdown.
            startSkipCountdown(container)
        } else if (layoutType == 8) {
            // Inflated straight into the container, so no addView here.
            val adView = LayoutInflater.from(container.context.applicationContext)
                .inflate(R.layout.admob_pause, container, true)
            // With attachToRoot true, inflate returns the container itself, so this lookup
            // searches the whole container.
            val adView1 = adView.findViewById<NativeAdView>(R.id.adView)
            adView1?.headlineView = adView1?.findViewById(R.id.ad_headline) as View?
            adView1?.bodyView = adView1?.findViewById(R.id.ad_body) as View?
            adView1?.mediaView = adView1?.findViewById(R.id.ad_media) as MediaView?
            (adView1.headlineView as TextView).text = nativeAd!!.headline
            if (nativeAd!!.body == null) {
                adView1.bodyView?.visibility = View.INVISIBLE
            } else {
                adView1.bodyView?.visibility = View.VISIBLE
                (adView1.bodyView as TextView?)?.text = nativeAd!!.body
            }
            adView1.setNativeAd(nativeAd!!)
            if (container.visibility != View.VISIBLE) {
                container.visibility = View.VISIBLE
            }
            // Searched across the container; the listener is only set when none exists, so
            // repeated renders keep the first one.
            val layoutClose = adView.findViewById<View>(R.id.layoutClose)
            layoutClose?.let {
                if (!it.hasOnClickListeners()) {
                    it.setOnClickListener(CloseClickListener(this.callback))
                }
            }
        } else if (layoutType == 9) {
            // Same binding as layout 7 but without icon, AdChoices or call-to-action views.
            val adView = LayoutInflater.from(container.context.applicationContext)
                .inflate(R.layout.admob_instream, container, false)
            val adView1 = adView.findViewById(R.id.adView) as NativeAdView?
            adView1?.headlineView = adView1?.findViewById(R.id.ad_headline) as View?
            adView1?.bodyView = adView1?.findViewById(R.id.ad_body) as View?
            adView1?.mediaView = adView1?.findViewById(R.id.ad_media) as MediaView?
            (adView1?.headlineView as TextView?)?.text = nativeAd!!.headline
            if (nativeAd!!.body == null) {
                adView1?.bodyView?.visibility = View.INVISIBLE
            } else {
                adView1?.bodyView?.visibility = View.VISIBLE
                (adView1?.bodyView as TextView?)?.text = nativeAd!!.body
            }
            adView1!!.setNativeAd(nativeAd!!)
            if (container.visibility != View.VISIBLE) {
                container.visibility = View.VISIBLE
            }
            container.addView(adView)
            // Unlike the pause layout, this view is added explicitly and then the close countdown
            // starts.
            startCloseCountdown(container!!)
        } else {
            // Any other layout type is reported as 14 and nothing is inflated.
            callback?.onAdRewarded(14)
        }
    }

}
