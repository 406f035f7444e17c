/*
 * Maps an AdInfo's numeric adType and advertiser pair to a concrete AdController, and resolves the
 * placement string that an ad request uses. createAd picks the adapter class: advertiser 1 yields
 * app.ads.admob classes, 2 app.ads.facebook classes, 4 ads.applovin classes and 5 ad.rewarded
 * classes, and any unlisted pair returns null. getPositionId returns adInfo.adPosition unless both
 * static flags debugEnabled and testMode are set, in which case it substitutes a fixed test
 * placement per advertiser and ad type. AdController.showAd calls getPositionId only after
 * confirming that adPosition is non-empty.
 */
package app.ads;

import android.app.Application;
import android.util.Log;

import com.facebook.ads.AdSettings;

import app.ads.ui.AdController;
import app.ads.admob.AdMobNativeAdLoader;
import app.ads.admob.AppOpenAdapter;
import app.ads.admob.BannerAdAdapter;
import app.ads.admob.InterstitialAdapter;
import app.ads.admob.RewardedAdapter;
import app.ads.facebook.FacebookBannerAd;
import app.ads.facebook.FacebookInterstitialAd;
import app.ads.facebook.FacebookNativeAd;
import app.ads.facebook.FacebookRewardedVideoAd;
import app.ad.model.AdInfo;

import ad.rewarded.BannerAd;
import ad.rewarded.InterstitialAd2;
import ad.rewarded.MobileNativeAd;
import ad.rewarded.RectangleBannerAd;

import ads.applovin.MrecAd;
import ads.applovin.RewardedAd2;

import kotlin.jvm.internal.Intrinsics;

public final class AdFactory {
    /**
     * Gates both the test-placement branch in getPositionId and the Log.e of the chosen id at its
     * end.
     */
    public static boolean debugEnabled;
    /**
     * Defaults to true, so setting debugEnabled alone is enough to switch getPositionId to the
     * built-in test placements; clear it to keep the configured adPosition while still logging.
     */
    public static boolean testMode = true;
    public static Application application;
    public static Application appContext;

    /**
     * Returns a new controller on each call. Null means the pair has no adapter, for example
     * adType 11 with advertiser 2, or any adType outside 4 to 9 and 11, such as 10, so callers
     * must handle null.
     */
    public static final AdController createAd(AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        switch (adInfo.adType) {
            // adType 4 selects the interstitial classes; the advertiser local declared here is
            // reused by the later cases.
            case 4:
                int advertiser = adInfo.advertiser;
                if (advertiser == 1) {
                    return new InterstitialAdapter();
                } else if (advertiser == 2) {
                    return new FacebookInterstitialAd();
                } else if (advertiser == 4) {
                    return new ads.applovin.InterstitialAd2();
                } else if (advertiser == 5) {
                    return new InterstitialAd2();
                } else {
                    return null;
                }

            // adType 5 gives rewarded classes for advertisers 1, 2 and 4, but MobileNativeAd for
            // advertiser 5.
            case 5:
                advertiser = adInfo.advertiser;
                if (advertiser == 1) {
                    return new RewardedAdapter();
                } else if (advertiser == 2) {
                    return new FacebookRewardedVideoAd();
                } else if (advertiser == 4) {
                    return new RewardedAd2();
                } else if (advertiser == 5) {
                    return new MobileNativeAd();
                } else {
                    return null;
                }
            // adType 6 selects the banner classes for all four advertisers.
            case 6:
                advertiser = adInfo.advertiser;
                if (advertiser == 1) {
                    return new BannerAdAdapter();
                } else if (advertiser == 2) {
                    return new FacebookBannerAd();
                } else if (advertiser == 4) {
                    return new ads.applovin.BannerAd();
                } else if (advertiser == 5) {
                    return new BannerAd();
                } else {
                    return null;
                }
            // adType 7 resolves exactly like 8 and 9 below, so a change to one of these mappings
            // has to be made in both blocks.
            case 7:
                advertiser = adInfo.advertiser;
                if (advertiser == 1) {
                    return new AdMobNativeAdLoader();
                } else if (advertiser == 2) {
                    return new FacebookNativeAd();
                } else if (advertiser == 4) {
                    return new MrecAd();
                } else if (advertiser == 5) {
                    return new RectangleBannerAd();
                } else {
                    return null;
                }
            case 8:
            case 9:
                advertiser = adInfo.advertiser;
                if (advertiser == 1) {
                    return new AdMobNativeAdLoader();
                } else if (advertiser == 2) {
                    return new FacebookNativeAd();
                } else if (advertiser == 4) {
                    return new MrecAd();
                } else if (advertiser == 5) {
                    return new RectangleBannerAd();
                } else {
                    return null;
                }
            // adType 11 has an adapter only for advertiser 1; every other advertiser gets null.
            case 11:
                if (adInfo.advertiser == 1) {
                    return new AppOpenAdapter();
                } else {
                    return null;
                }
        }
        // Reached for any adType that has no case above.
        return null;
    }

    /**
     * The debug branch ignores adPosition entirely. For example, with both flags true, advertiser
     * 4 and adType 6 return the advertiser-4 value under case 6, while with debugEnabled false the
     * same AdInfo returns its adPosition unchanged.
     */
    public static final String getPositionId(AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        String positionId = "";
        if (debugEnabled && testMode) {
            // Advertiser 2 builds the id from an AdSettings test ad type string joined to a '#'
            // suffix. adType 4 uses CAROUSEL_IMG_SQUARE_LINK, 5 uses
            // VIDEO_HD_16_9_15S_APP_INSTALL, and every other type uses IMG_16_9_APP_INSTALL.
            if (adInfo.advertiser == 2) {
                switch (adInfo.adType) {
                    case 4:
                        String adTypeString = AdSettings.TestAdType.CAROUSEL_IMG_SQUARE_LINK.getAdTypeString();
                        positionId = Intrinsics.stringPlus(adTypeString, "#YOUR_PLACEMENT_ID");
                        break;
                    case 5:
                        positionId = AdSettings.TestAdType.VIDEO_HD_16_9_15S_APP_INSTALL.getAdTypeString();
                        positionId = Intrinsics.stringPlus(positionId, "#YOUR_PLACEMENT_ID");
                        break;
                    // Cases 7 to 9 and default produce the same string; adType 6 falls to default.
                    case 7:
                    case 8:
                    case 9:
                        positionId = AdSettings.TestAdType.IMG_16_9_APP_INSTALL.getAdTypeString();
                        positionId = Intrinsics.stringPlus(positionId, "#YOUR_PLACEMENT_ID");
                        break;
                    default:
                        positionId = AdSettings.TestAdType.IMG_16_9_APP_INSTALL.getAdTypeString();
                        positionId = Intrinsics.stringPlus(positionId, "#YOUR_PLACEMENT_ID");
                        break;
                }
            } else if (adInfo.advertiser == 1) {
                // Advertiser 1 maps each listed type to a fixed ad unit string; adType 6 and any
                // unlisted type take the default one.
                switch (adInfo.adType) {
                    case 4:
                        positionId = "ca-app-pub-3940256099942544/1033173712";
                        break;
                    case 5:
                        positionId = "ca-app-pub-3940256099942544/5224354917";
                        break;
                    case 7:
                    case 8:
                    case 9:
                        positionId = "ca-app-pub-3940256099942544/2247696110";
                        break;
                    case 11:
                        positionId = "ca-app-pub-3940256099942544/3419835294";
                        break;
                    default:
                        positionId = "ca-app-pub-3940256099942544/6300978111";
                        break;
                }
            } else if (adInfo.advertiser == 4) {
                // Advertiser 4 distinguishes only types 4, 5 and 6; 7 to 9 and 11 share the
                // default.
                switch (adInfo.adType) {
                    case 4:
                        positionId = "0fa97f02a67bca63";
                        break;
                    case 5:
                        positionId = "df33e262701828ad";
                        break;
                    case 6:
                        positionId = "3af37a64ece9ebd1";
                        break;
                    default:
                        positionId = "065b793893076c5e";
                        break;
                }
            } else if (adInfo.advertiser == 5) {
                // Advertiser 5 distinguishes only types 4 and 5; everything else shares the
                // default.
                switch (adInfo.adType) {
                    case 4:
                        positionId = "5024156";
                        break;
                    case 5:
                        positionId = "5958103";
                        break;
                    default:
                        positionId = "5024158";
                        break;
                }
            } else {
                // Any other advertiser value, such as 0 or 3, lands here and still gets a test id,
                // even though createAd returns null for those advertisers.
                switch (adInfo.adType) {
                    case 4:
                        positionId = "9574";
                        break;
                    case 5:
                        positionId = "9399";
                        break;
                    case 6:
                        positionId = "9400";
                        break;
                    case 7:
                    case 8:
                    case 9:
                        positionId = "9402";
                        break;
                    case 11:
                        positionId = "9107";
                        break;
                    default:
                        positionId = "9376";
                        break;
                }
            }
        } else {
            // Outside test mode the configured placement passes through as-is; showAd has already
            // rejected a null or empty adPosition before calling here.
            positionId = adInfo.adPosition;
        }

        if (debugEnabled)
            Log.e("wbAd", Intrinsics.stringPlus("positionId -> ", positionId));
        // Throws NullPointerException if positionId is null, which only the adPosition branch can
        // produce, since stringPlus never returns null.
        Intrinsics.checkNotNullExpressionValue(positionId, "positionId");
        return positionId;
    }

}
