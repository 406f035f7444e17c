/*
 * Loads one AdMob native ad through an AdLoader and later renders it into a caller-supplied
 * ViewGroup in one of three layouts chosen by an integer code. loadAd requests the ad with video
 * starting muted and hands the loaded ad to CursorMapper, while the AdListener forwards clicks,
 * closes, impressions and failures to the inherited listener. onAdShown reads the nativeAd field,
 * so the ad must be stored there before it is called; otherwise it reports failure. cancelTimers
 * ends the cycle by dropping the listener and destroying the ad, so any listener notification has
 * to come before it.
 */
package ads

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.findtv.xmys.R
import pb.BaseSplashAd
import t3.CursorMapper
import ad.callback.AdCallback
import app.ad.model.AdInfo

class AdmobNativeAd : BaseSplashAd() {
    /**
     * Read by onAdShown and reset to null after destroy in cancelTimers, so a later onAdShown
     * reports failure code 1 instead of rendering a destroyed ad.
     */
    var nativeAd: NativeAd? = null

    override fun cancelTimers() {
        super.cancelTimers()
        // Clearing the listener makes every later AdListener callback a no-op, since each one
        // calls it through listener?.
        listener = null
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun loadAd(activity: Activity?, adInfo: AdInfo, callback: AdCallback) {
        super.loadAd(activity, adInfo, callback)

        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val adOptions: NativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        val adUnitId = adKey
        // A non-null activity is required here; a null one throws NullPointerException before any
        // request is built.
        val builder = AdLoader.Builder(activity!!, adUnitId)
            .forNativeAd(CursorMapper(this, callback, adInfo))
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    listener?.onAdDismissed()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    listener?.onAdDismissed()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    val error = getLoadErrorCode(loadAdError)
                    dispatchAdEvent(adInfo, error)
                    Log.d(
                        "wbAd",
                        "Admob Native onAdFailedToLoad -> ${loadAdError.responseInfo?.mediationAdapterClassName}"
                    )
                    // Order matters: the listener hears onAdFailed before cancelTimers nulls it
                    // and destroys the ad; with the calls reversed, the failure would never reach
                    // the listener.
                    pauseTimer()
                    listener?.onAdFailed(error)
                    cancelTimers()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    listener?.onImpression()
                }
            })
            .withNativeAdOptions(adOptions)
            .build()
        // The request is asynchronous; results arrive later through the AdListener above and the
        // native-ad handler.
        builder.loadAd(AdRequest.Builder().build())
    }

    /**
     * Shows the held ad by its layout code. Codes 9 and 7 inflate a detached container and add it
     * to parent, and code 8 inflates straight into parent. Any other code reports failure 14, and
     * a missing ad or parent reports failure 1, each followed by cancelTimers.
     */
    override fun onAdShown(parent: ViewGroup?, layout: Int) {
        val nativeAd = nativeAd
        if (nativeAd != null && parent != null) {
            parent.isVisible = true
            when (layout) {
                9 -> {
                    // In-stream
                    val adContainer =
                        LayoutInflater.from(parent.context.applicationContext)
                            .inflate(R.layout.admob_instream, parent, false)
                    val adView = adContainer.findViewById<NativeAdView>(R.id.adView)
                    adView?.headlineView = adView?.findViewById(R.id.ad_headline)
                    adView?.bodyView = adView?.findViewById(R.id.ad_body)
                    adView?.mediaView = adView?.findViewById(R.id.ad_media)

                    // Populate the Native Ad View
                    adView?.headlineView?.let {
                        (it as TextView).text = nativeAd.headline
                    }
                    // A missing body is hidden with INVISIBLE, which keeps its space in the
                    // layout, unlike the GONE used for a missing icon or call-to-action in layout
                    // 7.
                    if (nativeAd.body == null) {
                        adView?.bodyView?.isInvisible = true
                    } else {
                        adView?.bodyView?.isVisible = true
                        (adView?.bodyView as TextView?)?.text = nativeAd.body
                    }
                    // setNativeAd registers the ad with the NativeAdView so the SDK can track
                    // impressions and clicks on the asset views, which is why those views are
                    // assigned before this call.
                    adView.setNativeAd(nativeAd)
                    if (!parent.isVisible) {
                        parent.isVisible = true
                    }
                    parent.addView(adContainer)
                    // In-stream starts startCountdown, Open starts startSkipCountdown, and Pause
                    // starts neither.
                    startCountdown(parent)
                }
                8 -> {
                    // Native Pause
                    val adListener = listener
                    // With attachToRoot set to true, inflate adds the layout to parent and returns
                    // parent itself, so the lookups below search all of parent and no addView is
                    // needed.
                    val adLayout = LayoutInflater.from(parent.context.applicationContext)
                        .inflate(R.layout.admob_pause, parent, true)
                    val adView = adLayout.findViewById<NativeAdView>(R.id.adView)
                    adView?.headlineView = adView?.findViewById(R.id.ad_headline)
                    adView?.bodyView = adView?.findViewById(R.id.ad_body)
                    adView?.mediaView = adView?.findViewById(R.id.ad_media)

                    (adView.headlineView as TextView).text = nativeAd.headline

                    if (nativeAd.body == null) {
                        adView.bodyView?.isInvisible = true
                    } else {
                        adView.bodyView?.isVisible = true
                        (adView.bodyView as TextView?)?.text = nativeAd.body
                    }
                    adView.setNativeAd(nativeAd)
                    if (!parent.isVisible) {
                        parent.isVisible = true
                    }
                    val layoutViewAdClose = adLayout.findViewById<View>(R.id.layoutClose)
                    // The click handler uses the listener captured when the ad was shown, so it
                    // still fires after a later cancelTimers clears the field; a close view that
                    // already has a click listener keeps it unchanged.
                    if (layoutViewAdClose != null && !layoutViewAdClose.hasOnClickListeners()) {
                        layoutViewAdClose.setOnClickListener { adListener?.onAdDismissed() }
                    }
                }
                7 -> {
                    // Native Open
                    val adContainer =
                        LayoutInflater.from(parent.context.applicationContext)
                            .inflate(R.layout.admob_open, parent, false)
                    val adView = adContainer.findViewById<NativeAdView>(R.id.adView)
                    adView?.headlineView = adView?.findViewById(R.id.ad_headline)
                    adView?.bodyView = adView?.findViewById(R.id.ad_body)
                    adView?.mediaView = adView?.findViewById(R.id.ad_media)
                    adView?.iconView = adView?.findViewById(R.id.ad_logo)
                    adView?.adChoicesView = adView?.findViewById(R.id.ad_choices_container)
                    adView?.callToActionView = adView?.findViewById(R.id.ad_call_to_action)

                    // Populate the Native Ad View
                    adView?.headlineView?.let {
                        (it as TextView).text = nativeAd.headline
                    }
                    if (nativeAd.body == null) {
                        adView?.bodyView?.isInvisible = true
                    } else {
                        adView?.bodyView?.isVisible = true
                        (adView?.bodyView as TextView?)?.text = nativeAd.body
                    }
                    // A missing icon or call-to-action is set to GONE, which removes it from the
                    // layout; icon!! relies on the null check in this same if.
                    if (nativeAd.icon == null) {
                        adView?.iconView?.isGone = true
                    } else {
                        adView?.iconView?.isVisible = true
                        (adView?.iconView as ImageView?)?.setImageDrawable(
                            nativeAd.icon!!.drawable
                        )
                    }
                    if (nativeAd.callToAction == null) {
                        adView?.callToActionView?.isGone = true
                    } else {
                        adView?.callToActionView?.isVisible = true
                        (adView?.callToActionView as TextView?)?.text = nativeAd.callToAction
                    }
                    adView.setNativeAd(nativeAd)
                    if (!parent.isVisible) {
                        parent.isVisible = true
                    }
                    parent.addView(adContainer)
                    startSkipCountdown(parent)
                }
                else -> {
                    // Unsupported layout type
                    listener?.onAdFailed(14)
                    cancelTimers()
                }
            }
        } else {
            // No loaded ad or no container to show it in
            listener?.onAdFailed(1)
            cancelTimers()
        }
    }

}
