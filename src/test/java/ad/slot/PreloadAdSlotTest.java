/*
 * Robolectric tests for the preloading interstitial slot. Each test stores one ad group, lets the
 * slot preload, and checks that the adapter fits the network. It then dismisses the shown dialog
 * and checks that a fresh adapter is loaded. The slot is a singleton and the database a static
 * instance, so both are reset around every test.
 */
package ad.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.obleza.adutils.db.AdRoomUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.callback.AdCallback;
import app.ad.model.AdGroup;
import app.ad.model.AdInfo;
import app.ads.admob.InterstitialAdapter;
import app.ads.ui.AdController;

/**
 * The home screen preloads the interstitial of slot 1100000001 (MainActivity calls
 * PreloadAdSlot.requestAd with no callback); the adapter comes from AdFactory by advertiser.
 */
@RunWith(RobolectricTestRunner.class)
public class PreloadAdSlotTest {

    @Before
    public void freshDatabaseAndSlot() {
        // Drops any database handle left by an earlier test; the @After has already closed it.
        AdRoomUtils.instance = null;
        // The slot is shared across tests, so its state, config and adapter are cleared before
        // each one.
        PreloadAdSlot.INSTANCE.reset(true);
        PreloadAdSlot.INSTANCE.adConfig = null;
        PreloadAdSlot.INSTANCE.adLoader = null;
    }

    @After
    public void closeDatabase() {
        if (AdRoomUtils.instance != null) {
            AdRoomUtils.instance.close();
            AdRoomUtils.instance = null;
        }
    }

    @Test
    public void thePreloadedInterstitialIsHandedOutFromTheCacheAndLoadedAgainAfterItCloses() {
        Activity activity = storeAndPreload(1);

        // After storeAndPreload the slot already holds an adapter for advertiser 1, loaded and
        // ready.
        AdController first = PreloadAdSlot.INSTANCE.adLoader;
        assertTrue(first instanceof InterstitialAdapter);
        assertTrue(first.loaded);

        List<String> events = new ArrayList<>();
        // A second request while the ad is loaded: the only event the callback sees is an
        // availability notice with a null result.
        PreloadAdSlot.INSTANCE.requestAd(activity, new AdCallback() {
            @Override
            public void onAdAvailabilityChanged(Object result, int... extras) {
                events.add("cached " + result);
            }
        });
        assertEquals(List.of("cached null"), events);

        // In this setup, closeIfUnusable on the loaded adapter shows the interstitial dialog.
        // Dismissing that dialog is the user closing the ad.
        first.closeIfUnusable(activity);
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        shown.dismiss();
        idle();

        // closing starts the next preload, with a new adapter
        assertTrue(PreloadAdSlot.INSTANCE.adLoader instanceof InterstitialAdapter);
        assertTrue(PreloadAdSlot.INSTANCE.adLoader != first);
        assertTrue(PreloadAdSlot.INSTANCE.adLoader.loaded);
    }

    @Test
    public void closingAnAppLovinInterstitialAlsoStartsTheNextPreload() {
        // the AppLovin adapter reports the close as onClosed, which must reach the slot's onAdClosed
        Activity activity = storeAndPreload(4);
        AdController first = PreloadAdSlot.INSTANCE.adLoader;
        // Advertiser 4 selects the AppLovin adapter, where the first test's advertiser 1 selected
        // the AdMob one.
        assertTrue(first instanceof ads.applovin.InterstitialAd2);
        assertTrue(first.loaded);

        first.closeIfUnusable(activity);
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        // A different, loaded adapter shows that the close reached the slot and started another
        // preload.
        assertTrue(PreloadAdSlot.INSTANCE.adLoader != first);
        assertTrue(PreloadAdSlot.INSTANCE.adLoader.loaded);
    }

    /**
     * adType 4 and group id 1100000001 make this the slot's interstitial; only the advertiser
     * varies between tests.
     */
    private static Activity storeAndPreload(int advertiser) {
        AdInfo ad = new AdInfo();
        ad.advertiser = advertiser;
        ad.adType = 4;
        ad.adPosition = "home-interstitial";
        ad.adId = 1100000001L;
        AdGroup group = new AdGroup();
        group.id = 1100000001L;
        group.ads = new ArrayList<>(List.of(ad));
        AdRoomUtils.Companion.getInstance().adDao().insertAll(List.of(group));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Passes a null callback, as the home screen does, so the tests read the slot's fields
        // instead.
        PreloadAdSlot.INSTANCE.requestAd(activity, null);
        idle();
        return activity;
    }

    /**
     * Twenty 200 ms steps run everything the main looper has posted over the next four seconds of
     * fake time, including delayed load answers and dialogs.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
