/*
 * Maps an ad's AdInfo to the network loader and unit id that the slot loaders use, and holds the
 * Application they need. appContext is the only shared state. getAdKey and getAdUnitId both return
 * AdFactory's position id, and create makes the same choice as createLoader. Every call builds a
 * fresh loader, so no two slots share one.
 */
package adconfig;

import android.app.Application;

import com.ironsource.mediationsdk.ISBannerSize;

import ads.AdmobNativeAd;
import ads.AppOpenAdUtils;
import ads.BannerAdUtils;
import ads.InterstitialAdUtils;
import ads.RewardedAdUtils;
import ads.provider.BannerAd;
import ads.provider.InterstitialAd;
import ads.provider.IronSourceBannerAd;
import app.ad.model.AdInfo;
import app.ads.AdFactory;
import app.ads.BannerAdProvider;
import app.ads.FacebookInterstitialAd;
import app.ads.FacebookNativeAd;
import app.ads.RewardedAdProvider;
import applovin.ads.BannerAdapter;
import applovin.ads.InterstitialAdapter;
import applovin.ads.MrecAdapter;
import applovin.ads.RewardedAdapter;
import pb.BaseSplashAd;

/**
 * Shared state of the slot loaders (ads.slot): the application they load with, the unit id of an
 * ad and the loader for an ad.
 */
public final class AdHelper {
    /**
     * Must be set before the first load or database access (BaseApplication.onCreate does it).
     */
    public static Application appContext;
    public static boolean DEBUG;

    private AdHelper() {
    }

    /**
     * The unit id to request, as AdFactory gives it (test ids in debug test mode).
     */
    public static String getAdKey(AdInfo adInfo) {
        // getAdUnitId below returns the same value for the same adInfo.
        return AdFactory.getPositionId(adInfo);
    }

    public static String getAdUnitId(AdInfo adInfo) {
        return AdFactory.getPositionId(adInfo);
    }

    /**
     * Same result as createLoader, including null for a pair that has no loader.
     */
    public static BaseSplashAd create(AdInfo adInfo) {
        return createLoader(adInfo);
    }

    /**
     * Picks the loader from adType and then advertiser (1 AdMob, 2 Facebook, 4 AppLovin,
     * 5 IronSource), as AdFactory.createAd does for its adapters. Null for any other pair,
     * e.g. IronSource rewarded, which has no loader of this kind.
     */
    public static BaseSplashAd createLoader(AdInfo adInfo) {
        // A null adInfo throws NullPointerException here, and a null return has to be checked
        // before loading.
        int advertiser = adInfo.advertiser;
        switch (adInfo.adType) {
            // Type 4 has a loader for all four advertisers; e.g. adType 4 with advertiser 2 yields
            // a FacebookInterstitialAd.
            case 4:
                if (advertiser == 1) {
                    return new InterstitialAdUtils();
                } else if (advertiser == 2) {
                    return new FacebookInterstitialAd();
                } else if (advertiser == 4) {
                    return new InterstitialAdapter();
                } else if (advertiser == 5) {
                    return new InterstitialAd();
                }
                return null;
            // Type 5 has no branch for advertiser 5, so that pair falls through to null.
            case 5:
                if (advertiser == 1) {
                    return new RewardedAdUtils();
                } else if (advertiser == 2) {
                    return new RewardedAdProvider();
                } else if (advertiser == 4) {
                    return new RewardedAdapter();
                }
                return null;
            case 6:
                if (advertiser == 1) {
                    return new BannerAdUtils();
                } else if (advertiser == 2) {
                    return new BannerAdProvider();
                } else if (advertiser == 4) {
                    return new BannerAdapter();
                } else if (advertiser == 5) {
                    // This is the only loader given a size here, fixed at ISBannerSize.SMART.
                    return new IronSourceBannerAd(ISBannerSize.SMART);
                }
                return null;
            case 7:
            // Types 7, 8 and 9 share one set of loaders: AppLovin gets MrecAdapter and IronSource
            // gets BannerAd.
            case 8:
            case 9:
                if (advertiser == 1) {
                    return new AdmobNativeAd();
                } else if (advertiser == 2) {
                    return new FacebookNativeAd();
                } else if (advertiser == 4) {
                    return new MrecAdapter();
                } else if (advertiser == 5) {
                    return new BannerAd();
                }
                return null;
            case 11:
                // Type 11 has only an AdMob loader, and any other advertiser gets null.
                if (advertiser == 1) {
                    return new AppOpenAdUtils();
                }
                return null;
        }
        // Any adType other than 4, 5, 6, 7, 8, 9 or 11 also ends here with null.
        return null;
    }
}
