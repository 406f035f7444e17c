/*
 * Checks the reopen-interstitial flow. When the app goes to the background, ReOpenAdTools loads
 * the interstitial of slot 1100000009 from the ad config stored in the Room table. When the app
 * comes back, it shows that ad as a dialog after a timer. The second test puts slot 1100000001's
 * interstitial on screen first and expects no second dialog. The slot singletons, the database and
 * the last-background time are all static, so setup and teardown reset them around every test.
 * Shown ads are found through Robolectric's ShadowDialog.
 */
package com.obleza.adutils.utils;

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
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.slot.AdSlot1100000001;
import ads.slot.AdSlot1100000009;
import app.ad.model.AdGroup;
import app.ad.model.AdInfo;

/**
 * Coming back to the app shows the reopen interstitial (slot 1100000009) that was fetched when the
 * app went to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class ReOpenAdToolsTest {

    /** An app screen: its class name starts with the package of the splash name given to init. */
    public static class AppScreen extends Activity {
    }

    @Before
    public void fresh() {
        // Dropping the cached database makes the next getInstance build a new instance instead of
        // reusing the previous test's.
        AdRoomUtils.instance = null;
        // release(true) runs before the fields are nulled, so any ad the slot still holds is let
        // go first.
        AdSlot1100000001.INSTANCE.release(true);
        AdSlot1100000001.INSTANCE.adGroup = null;
        AdSlot1100000001.INSTANCE.loader = null;
        AdSlot1100000009.INSTANCE.release(true);
        AdSlot1100000009.INSTANCE.adGroup = null;
        AdSlot1100000009.INSTANCE.loader = null;
        // lastBackgroundTime is static, so without this reset the previous test's value would
        // carry over.
        ReOpenAdTools.lastBackgroundTime = 0;
    }

    @After
    public void closeDatabase() {
        // Ends the static ReOpenAdTools instance's work for this test before its database is
        // closed.
        ReOpenAdTools.instance.onAppDestroy();
        if (AdRoomUtils.instance != null) {
            AdRoomUtils.instance.close();
            AdRoomUtils.instance = null;
        }
        // the ads left on screen are let go, so the next class starts with both slots idle
        fresh();
    }

    @Test
    public void returningToTheAppShowsTheReopenInterstitialFetchedOnLeaving() throws Exception {
        AdGroup config = admobInterstitial(1100000009L, "reopen-unit");
        // The same AdGroup goes both into the ad table and to init.
        AdRoomUtils.Companion.getInstance().adDao().insertAll(List.of(config));

        // The splash name's package, com.obleza.adutils.utils, is AppScreen's package too, so
        // AppScreen counts as an app screen.
        ReOpenAdTools.instance.init("com.obleza.adutils.utils.SplashScreen", config);
        // Puts an app activity up and resumed, so there is an app screen on top when the app
        // returns.
        Robolectric.buildActivity(AppScreen.class).setup();

        ReOpenAdTools.instance.onAppBackground();
        idle();
        assertTrue(ReOpenAdTools.adLoaded);

        ReOpenAdTools.instance.onAppForeground();
        // the show waits 300 ms on a background timer
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown != null && shown.isShowing());
    }

    @Test
    public void returningWhileTheOtherSlotsAdIsOnScreenShowsNoReopenAdOverIt() throws Exception {
        AdGroup config = admobInterstitial(1100000009L, "reopen-unit");
        AdGroup other = admobInterstitial(1100000001L, "interstitial-unit");
        AdRoomUtils.Companion.getInstance().adDao().insertAll(List.of(config, other));

        ReOpenAdTools.instance.init("com.obleza.adutils.utils.SplashScreen", config);
        Activity screen = Robolectric.buildActivity(AppScreen.class).setup().get();
        ReOpenAdTools.instance.onAppBackground();
        idle();
        assertTrue(ReOpenAdTools.adLoaded);

        // slot 1100000001's interstitial is on screen when the app comes back
        AdSlot1100000001.INSTANCE.requestAd(screen, null);
        idle();
        AdSlot1100000001.INSTANCE.loader.onActivityDestroyed(screen);
        assertTrue(AdSlot1100000001.INSTANCE.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        ReOpenAdTools.instance.onAppForeground();
        // the reopen show would wait 300 ms on a background timer
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(AdSlot1100000009.INSTANCE.isShowing());
    }

    /** The slot's ad list: one AdMob interstitial (advertiser 1, type 4) under the given unit. */
    private static AdGroup admobInterstitial(long slotId, String unit) {
        AdInfo admob = new AdInfo();
        admob.advertiser = 1;
        admob.adType = 4;
        admob.adPosition = unit;
        // The ad's id is the slot id as well, as is the group's.
        admob.adId = slotId;
        AdGroup group = new AdGroup();
        group.id = slotId;
        // List.of is unmodifiable, so the ads are copied into a mutable ArrayList.
        group.ads = new ArrayList<>(List.of(admob));
        return group;
    }

    private static void idle() {
        // Five 200 ms idles move the main looper's clock on by 1 s in total and run anything
        // posted within that span.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
