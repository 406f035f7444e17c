/*
 * Robolectric test of the pause slot 1100000002, run once per network code. Each run stores one
 * group holding a type 8 ad and requests it. It then makes a FrameLayout the activity's content
 * and asks the slot's loader to show into it. Finally it searches the whole view tree for a
 * TextView reading "Ad". The slot singleton is cleared after each run, and the database handle is
 * dropped both before and after.
 */
package ads.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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

import ad.callback.AdCallback;
import app.ad.model.AdGroup;
import app.ad.model.AdInfo;

/**
 * The pause slot (1100000002) puts each network's native or rectangle ad into the player's pause
 * container through the network's pause layout.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseAdSlotTest {
    private Activity activity;

    @Before
    public void fresh() {
        AdRoomUtils.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void closeDatabase() {
        // Only the slot is cleared here, after the run, since each test starts by loading it anew.
        BannerAdSlot1100000002.INSTANCE.release(true);
        BannerAdSlot1100000002.INSTANCE.adGroup = null;
        BannerAdSlot1100000002.INSTANCE.loader = null;
        if (AdRoomUtils.instance != null) {
            AdRoomUtils.instance.close();
            AdRoomUtils.instance = null;
        }
    }

    @Test
    public void admobPauseAdShowsInTheContainer() {
        // Advertiser codes 1, 2, 4 and 5 match the network named in each test.
        assertPauseAdShown(1);
    }

    @Test
    public void facebookPauseAdShowsInTheContainer() {
        assertPauseAdShown(2);
    }

    @Test
    public void applovinPauseAdShowsInTheContainer() {
        assertPauseAdShown(4);
    }

    @Test
    public void ironSourcePauseAdShowsInTheContainer() {
        assertPauseAdShown(5);
    }

    private void assertPauseAdShown(int advertiser) {
        AdInfo ad = new AdInfo();
        ad.advertiser = advertiser;
        // Type 8 here, and the same 8 is passed to onAdShown below.
        ad.adType = 8;
        ad.adPosition = "pause-unit";
        ad.adId = 1100000002L;
        AdGroup group = new AdGroup();
        group.id = 1100000002L;
        group.ads = new ArrayList<>(List.of(ad));
        AdRoomUtils.Companion.getInstance().adDao().insertAll(List.of(group));

        List<String> events = new ArrayList<>();
        BannerAdSlot1100000002.INSTANCE.requestAd(activity, new AdCallback() {
            @Override
            public void onSuccess(Object info, int... tag) {
                events.add("success");
            }

            @Override
            public void onFail(int code) {
                events.add("fail " + code);
            }
        });
        idle();
        // The load alone gives only success.
        assertEquals(List.of("success"), events);

        FrameLayout container = new FrameLayout(activity);
        // Setting the container as content puts it and anything shown into it in the activity's
        // view tree.
        activity.setContentView(container);
        BannerAdSlot1100000002.INSTANCE.loader.onAdShown(container, 8);
        idle();

        // The container must end visible with the ad label inside, and showing must add no event,
        // such as a failure, after the success.
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue("no \"Ad\" in the pause container", hasAdText(container));
        assertEquals(List.of("success"), events);
    }

    private static boolean hasAdText(View view) {
        // contentEquals compares the CharSequence from getText directly, which may be a Spanned
        // rather than a String.
        if (view instanceof TextView && "Ad".contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first walk over every descendant; the first match ends the search.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasAdText(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        // Ten 200 ms steps run two seconds of fake main-looper time, half the wait of the other
        // slot tests.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
