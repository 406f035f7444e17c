/*
 * Feeds hand-built AdModel answers to AdListCallback and checks what reaches the ads Room database
 * and the recording MessageCallback. The first test stores one slot with ads, skips an empty slot
 * and maps response fields onto AdInfo. It then has AdSlot1100000012 request its ad in a
 * Robolectric activity, advancing the looper clock until success, and checks that the loader is
 * AppOpenAdUtils. The second test shows that a later answer with no advertising list empties the
 * stored ads and reports the app's network error string. Setup resets the ads database singleton
 * and the slot's state, because the slot is a shared object.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.findtv.xmys.R;
import com.obleza.adutils.db.AdRoomUtils;
import com.video.common.bean.AdModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.callback.AdCallback;
import ads.AppOpenAdUtils;
import ads.slot.AdSlot1100000012;
import app.ad.model.AdGroup;
import app.ad.model.AdInfo;
import app.net.MessageCallback;

/**
 * The server's ad list (getAdList) is stored in the ads database by AdListCallback, and the slots
 * load what it stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AdListCallbackTest {
    /**
     * Holds "success n" and "error msg" entries in call order. JUnit makes a new instance per
     * test, so each test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void freshDatabase() {
        AdRoomUtils.instance = null;
        // The slot is released, and its group and loader cleared, so it cannot reuse either from
        // an earlier test.
        AdSlot1100000012.INSTANCE.release(true);
        AdSlot1100000012.INSTANCE.adGroup = null;
        AdSlot1100000012.INSTANCE.loader = null;
    }

    @After
    public void closeDatabase() {
        if (AdRoomUtils.instance != null) {
            AdRoomUtils.instance.close();
            AdRoomUtils.instance = null;
        }
    }

    @Test
    public void theAdListIsStoredPerSlotAndTheSplashSlotLoadsItsAppOpenAd() {
        AdModel model = new AdModel();
        model.plan = 0;
        model.interval = 30;
        model.advertising = new ArrayList<>();
        // Traced through the asserts: template 11 becomes adType, advertisers 1 becomes
        // advertiser, req_timeout 8 becomes timeout, the unit id becomes adPosition and the slot's
        // ad_id becomes adId.
        model.advertising.add(slot(11, 1100000012L, advertise("open-unit", 1, 8)));
        // a slot without ads is skipped
        model.advertising.add(slot(4, 1100000001L));

        new AdListCallback(new AdViewModel(), recorder()).onSuccess(model);

        // The answer has two slots, but the callback reports one group because the slot with no
        // ads was skipped.
        assertEquals(List.of("success 1"), results);
        AdGroup stored = AdRoomUtils.Companion.getInstance().adDao().getById(1100000012L);
        // loadedCount takes the model's interval, 30.
        assertEquals(30, stored.loadedCount);
        AdInfo ad = stored.ads.get(0);
        assertEquals(1, ad.advertiser);
        assertEquals(11, ad.adType);
        assertEquals("open-unit", ad.adPosition);
        assertEquals(8, ad.timeout);
        assertEquals(1100000012L, ad.adId);
        assertNull(AdRoomUtils.Companion.getInstance().adDao().getById(1100000001L));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> slotEvents = new ArrayList<>();
        AdSlot1100000012.INSTANCE.requestAd(activity, new AdCallback() {
            @Override
            public void onSuccess(Object info, int... tag) {
                slotEvents.add("success");
            }

            @Override
            public void onFail(int code) {
                slotEvents.add("fail " + code);
            }
        });
        // Ten rounds of 200 ms move the looper clock 2 s, so delayed steps in the slot's load can
        // run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(List.of("success"), slotEvents);
        assertTrue(AdSlot1100000012.INSTANCE.loader instanceof AppOpenAdUtils);
    }

    @Test
    public void anAnswerWithoutAdsClearsTheStoredAdsAndReportsTheNetworkError() {
        AdModel first = new AdModel();
        first.advertising = new ArrayList<>();
        first.advertising.add(slot(11, 1100000012L, advertise("open-unit", 1, 8)));
        new AdListCallback(new AdViewModel(), recorder()).onSuccess(first);

        // This answer is a bare AdModel with no advertising list set.
        new AdListCallback(new AdViewModel(), recorder()).onSuccess(new AdModel());

        // Both answers share one results list, so it shows the first success followed by the
        // error.
        assertEquals(List.of("success 1", "error " + RuntimeEnvironment.getApplication().getString(R.string.error_net)),
                results);
        assertTrue(AdRoomUtils.Companion.getInstance().adDao().getAll().isEmpty());
    }

    private MessageCallback<List<AdGroup>> recorder() {
        return new MessageCallback<List<AdGroup>>() {
            @Override
            public void onError(String message) {
                results.add("error " + message);
            }

            @Override
            public void onSuccess(List<AdGroup> response) {
                results.add("success " + response.size());
            }
        };
    }

    /**
     * The ads are copied into an ArrayList, so the slot's list can be modified; List.of rejects
     * null elements.
     */
    private static AdModel.AdvertisingResponse slot(int template, long slotId,
            AdModel.AdvertisingResponse.AdvertisesResponse... ads) {
        AdModel.AdvertisingResponse slot = new AdModel.AdvertisingResponse();
        slot.template = template;
        slot.ad_id = slotId;
        slot.advertises = new ArrayList<>(List.of(ads));
        return slot;
    }

    private static AdModel.AdvertisingResponse.AdvertisesResponse advertise(String unitId, int advertiser, int timeout) {
        AdModel.AdvertisingResponse.AdvertisesResponse ad = new AdModel.AdvertisingResponse.AdvertisesResponse();
        ad.advertising_id = unitId;
        ad.advertisers = advertiser;
        ad.req_timeout = timeout;
        ad.auto_close = 5;
        return ad;
    }
}
