/*
 * Robolectric tests of VideoTubeActivity against a ContentServer that serves the default data.
 * logIn() starts the server, points ApiClient at it, sets the token out time to 0 and runs the app
 * check through AdViewModel, then waits until the check's callback reports true. Each test opens
 * the page for video 1001 and polls with the local idleUntil; one checks the title and what the
 * player was given to load, the other posts a NetworkEvent and expects the update dialog.
 * stopServer() also resets BaseApplication.isDebug, which is static and would otherwise carry into
 * the next test.
 */
package com.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.nio.file.Paths;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.AppSettings;
import app.net.ApiClient;
import app.net.FakeAndroidKeyStore;
import app.net.MessageCallback;
import app.viewmodel.AdViewModel;
import app.viewmodel.AppCheckCoroutine;
import app.viewmodel.AppCheckFetch;
import app.viewmodel.CheckResponseCallback;
import com.video.base.BaseApplication;
import com.video.common.bean.event.NetworkEvent;
import server.ContentServer;
import youtube.YouTubePlayerImpl;

/**
 * Restricted mode's player page: it fetches the genuine detail of the video it was opened with,
 * shows its title and hands its playInfo to the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTubeActivityTest {
    private ContentServer server;

    @Before
    public void logIn() throws Exception {
        server = ContentServer.start(0, Paths.get(ContentServer.DEFAULT_DATA), 60);
        System.setProperty("xmys.baseUrl", server.baseUrl());
        // The cached retrofit is dropped after the property is set, so a client built for this
        // server replaces any earlier one.
        ApiClient.getInstance().retrofit = null;
        FakeAndroidKeyStore.Companion.install();
        AppSettings.getInstance().setTokenOutTime(0);
        // A one-element array lets the anonymous callback store its result, since Java inner
        // classes may capture only effectively final locals.
        final Object[] done = {null};
        MessageCallback<Boolean> callback = new MessageCallback<Boolean>() {
            @Override
            public void onError(String message) {
                done[0] = message;
            }

            @Override
            public void onSuccess(Boolean response) {
                done[0] = response;
            }
        };
        AdViewModel viewModel = new AdViewModel();
        viewModel.launchRequest(new AppCheckCoroutine(callback, null), new AppCheckFetch(viewModel, null),
                new CheckResponseCallback(callback));
        // Either callback ends the wait; an error message then fails the equality check with its
        // text. An onSuccess(null) ends nothing, so the wait runs its full ten seconds before the
        // assert fails.
        idleUntil(() -> done[0] != null);
        assertEquals(Boolean.TRUE, done[0]);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xmys.baseUrl");
        BaseApplication.isDebug = false;
    }

    /**
     * Each round advances the main looper's clock by 20 ms and sleeps 20 ms of real time so
     * background threads move forward too, for about ten seconds at most. On timeout it returns
     * without error, leaving the caller's assert to report the failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void detailTitleShownAndItsPlayInfoLoaded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTubeActivity.class).putExtra("videoId", 1001L);
        VideoTubeActivity activity = Robolectric.buildActivity(VideoTubeActivity.class, intent).setup().get();
        // playInfo is set only when the detail arrives, so the title and player checks run after
        // it.
        idleUntil(() -> activity.playInfo != null);
        assertEquals("山海行动", activity.getBinding().tvInfoTitle.getText().toString());
        assertNotNull(activity.youTubePlayer);
        // The cast holds only when the page's player is a YouTubePlayerImpl; its service records
        // the id it was asked to load.
        assertEquals("local-1001", ((YouTubePlayerImpl) activity.youTubePlayer).service.loaded);
    }

    @Test
    public void networkEventWithANewerServerVersionShowsTheUpdateDialog() throws Exception {
        // restricted mode, and no earlier choice on an update offer
        BaseApplication.isDebug = true;
        BaseApplication.initFlag = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTubeActivity.class).putExtra("videoId", 1001L);
        VideoTubeActivity activity = Robolectric.buildActivity(VideoTubeActivity.class, intent).setup().get();
        // the catalogue offers version 2 over the installed 1
        EventBus.getDefault().post(new NetworkEvent(true));
        idleUntil(() -> activity.updateDialog != null && activity.updateDialog.isShowing());
        // Repeated after the wait because idleUntil gives no error on timeout.
        assertTrue(activity.updateDialog != null && activity.updateDialog.isShowing());
        // The dialog shows the catalogue's release notes exactly, with the newline between the two
        // lines.
        assertEquals("修复已知问题\n优化播放体验", activity.updateDialog.getBinding().titleText.getText().toString());
    }
}
