/*
 * Robolectric tests of how the slots pick, load and fall back between ads. Each test stores ad
 * groups keyed by slot id and requests through a slot singleton. The callback's events are
 * recorded as short strings, and the test asserts their exact sequence. Static failLoads flags on
 * each network's AdStandIn class make chosen networks fail, and setup and teardown reset every
 * singleton and flag so no test inherits another's state.
 */
package ads.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.obleza.adutils.db.AdRoomUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.callback.AdCallback;
import ads.InterstitialAdUtils;
import ads.RewardedAdUtils;
import app.ad.model.AdGroup;
import app.ad.model.AdInfo;
import applovin.ads.InterstitialAdapter;

/**
 * The slots read their ads from the ads database and load them through the network loaders
 * (here on the network stand-ins, which answer after a short delay).
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotRouterTest {
    /**
     * Advertiser codes as the ad records carry them. INTERSTITIAL shares the value 4 with
     * APPLOVIN, but it goes in adType, not advertiser.
     */
    private static final int ADMOB = 1;
    private static final int FACEBOOK = 2;
    private static final int APPLOVIN = 4;
    private static final int INTERSTITIAL = 4;
    private static final int REWARDED = 5;

    private Activity activity;
    /**
     * recorder() fills this list. JUnit makes a new instance per test, so it starts empty each
     * time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void freshDatabaseAndSlots() {
        AdRoomUtils.instance = null;
        // These three slots are singletons, so their state, group and loader are cleared before
        // each test.
        for (AdSlotBase slot : new AdSlotBase[]{AdSlot1100000012.INSTANCE, AdSlot1100000003.INSTANCE,
                AdSlot1100000004.INSTANCE}) {
            slot.release(true);
            slot.adGroup = null;
            slot.loader = null;
        }
        // The router's static fields are reset too, because the fallback test asserts on both of
        // them.
        FallbackAdRouter.preloadedLoader = null;
        FallbackAdRouter.fallbackFailed = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void closeDatabaseAndResetStandIns() {
        // The failure flags are static, so a network set to fail must be reset before the next
        // test.
        com.google.android.gms.ads.AdStandIn.failLoads = false;
        com.facebook.ads.AdStandIn.failLoads = false;
        com.applovin.sdk.AdStandIn.failLoads = false;
        if (AdRoomUtils.instance != null) {
            AdRoomUtils.instance.close();
            AdRoomUtils.instance = null;
        }
    }

    @Test
    public void theFirstConfiguredAdOfTheSlotLoadsShowsAndCompletes() {
        // Two ads in order, AdMob first and AppLovin second.
        store(group(1100000012L, ad(ADMOB, INTERSTITIAL, 1100000012L), ad(APPLOVIN, INTERSTITIAL, 1100000012L)));

        AdSlot1100000012.INSTANCE.requestAd(activity, recorder());
        idle();

        // Only success so far: loading alone neither shows nor completes.
        assertEquals(Collections.singletonList("success"), events);
        assertTrue(AdSlot1100000012.INSTANCE.loader instanceof InterstitialAdUtils);

        // In this setup, calling onActivityDestroyed on the loaded InterstitialAdUtils shows its
        // dialog. Dismissing it yields show and then complete.
        AdSlot1100000012.INSTANCE.loader.onActivityDestroyed(activity);
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        shown.dismiss();
        idle();

        assertEquals(List.of("success", "show", "complete"), events);
    }

    @Test
    public void whenTheFirstNetworkFailsTheSlotLoadsItsSecondAd() {
        store(group(1100000012L, ad(ADMOB, INTERSTITIAL, 1100000012L), ad(APPLOVIN, INTERSTITIAL, 1100000012L)));
        com.google.android.gms.ads.AdStandIn.failLoads = true;

        AdSlot1100000012.INSTANCE.requestAd(activity, recorder());
        idle();

        assertEquals(Collections.singletonList("success"), events);
        // The caller still sees a single success after AdMob fails, and the loader is the AppLovin
        // one from the second entry.
        assertTrue(AdSlot1100000012.INSTANCE.loader instanceof InterstitialAdapter);
    }

    @Test
    public void whenEveryAdOfTheSlotFailsTheCallerIsToldOnce() {
        store(group(1100000012L, ad(ADMOB, INTERSTITIAL, 1100000012L), ad(APPLOVIN, INTERSTITIAL, 1100000012L)));
        com.google.android.gms.ads.AdStandIn.failLoads = true;
        // With both networks failing, the slot runs out of ads.
        com.applovin.sdk.AdStandIn.failLoads = true;

        AdSlot1100000012.INSTANCE.requestAd(activity, recorder());
        idle();

        // Exactly one fail event, whatever the code, and the loading flag is back to false.
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("fail"));
        assertFalse(AdSlot1100000012.INSTANCE.loading);
    }

    @Test
    public void aSlotWithoutAdsFailsWith15() {
        // Nothing is stored for this slot, so the request fails with code 15.
        AdSlot1100000012.INSTANCE.requestAd(activity, recorder());
        idle();

        assertEquals(Collections.singletonList("fail 15"), events);
    }

    @Test
    public void whenTheRewardedSlotFailsTheFallbackRouterShowsTheInterstitialSlot() {
        // Slot 1100000003 holds one Facebook rewarded ad and slot 1100000004 one AdMob
        // interstitial.
        store(group(1100000003L, ad(FACEBOOK, REWARDED, 1100000003L)),
                group(1100000004L, ad(ADMOB, INTERSTITIAL, 1100000004L)));
        com.facebook.ads.AdStandIn.failLoads = true;

        // as the episode unlock starts it: plan 1 falls back to slot 1100000004
        AdSlot1100000003.INSTANCE.requestAd(activity, new FallbackAdCallback(activity, 1100000003L, recorder(), 1));
        idle();

        // The caller gets success from the fallback interstitial, not a failure from the rewarded
        // slot.
        assertEquals(Collections.singletonList("success"), events);
        // After the fallback, the router's flag is set and its preloaded loader is the
        // interstitial's InterstitialAdUtils.
        assertTrue(FallbackAdRouter.fallbackFailed);
        assertTrue(FallbackAdRouter.preloadedLoader instanceof InterstitialAdUtils);
    }

    @Test
    public void aRewardedAdThatWasWatchedCompletesTheUnlock() {
        // An AdMob rewarded ad, so the slot's loader becomes RewardedAdUtils.
        store(group(1100000003L, ad(ADMOB, REWARDED, 1100000003L)));

        AdSlot1100000003.INSTANCE.requestAd(activity, new FallbackAdCallback(activity, 1100000003L, recorder(), 1));
        idle();
        assertTrue(AdSlot1100000003.INSTANCE.loader instanceof RewardedAdUtils);

        // Same show path as the interstitial test, but no show event is expected here: only
        // success and then complete.
        AdSlot1100000003.INSTANCE.loader.onActivityDestroyed(activity);
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        // without the reward reaching onReady the completion would be failure 15
        assertEquals(List.of("success", "complete"), events);
    }

    /**
     * Each hook appends a short tag. onFail includes the code so tests can assert it, as in "fail
     * 15".
     */
    private AdCallback recorder() {
        return new AdCallback() {
            @Override
            public void onSuccess(Object info, int... tag) {
                events.add("success");
            }

            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onFail(int code) {
                events.add("fail " + code);
            }
        };
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static AdInfo ad(int advertiser, int adType, long slotId) {
        AdInfo info = new AdInfo();
        info.advertiser = advertiser;
        info.adType = adType;
        // Built from advertiser and type, so an AdMob interstitial gets "unit-1-4". adId is set to
        // the slot id.
        info.adPosition = "unit-" + advertiser + "-" + adType;
        info.adId = slotId;
        return info;
    }

    private static AdGroup group(long slotId, AdInfo... ads) {
        AdGroup group = new AdGroup();
        group.id = slotId;
        // Copied into an ArrayList because List.of returns an immutable list.
        group.ads = new ArrayList<>(List.of(ads));
        return group;
    }

    private static void store(AdGroup... groups) {
        // One insertAll writes every group; each group's id names the slot that reads it.
        AdRoomUtils.Companion.getInstance().adDao().insertAll(List.of(groups));
    }
}
