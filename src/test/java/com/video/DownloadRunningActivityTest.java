/*
 * Robolectric tests drive the running-downloads screen against its database: each test seeds
 * DownloadEntity rows through the DAO, opens the screen, waits for the adapter to fill, then acts
 * through the adapter's click listener, binding views or onDownloadEvent. The tests check both the
 * shown list and the stored state. The database and download-manager singletons are cleared before
 * each test, and after it the network flags are reset and the database closed, so nothing carries
 * into the next test. idleUntil is the shared wait used between steps.
 */
package com.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.callbacks.AppFlags;
import app.dialog.CommonDialog;
import app.download.DownloadConfig;
import app.download.DownloadEntityList;
import app.download.DownloadManager;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.video.videoplayer.download.local.MDownloadService;

import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ContentServer;

/**
 * The running-downloads screen lists the unfinished downloads, drops a row once its download
 * finishes, and on mobile data asks before starting one; the prompt's cancel button closes it. A tap
 * resumes or pauses a download; edit mode's select-all and delete remove the downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRunningActivityTest {

    @Before
    public void freshDatabase() {
        // Both singletons are cleared so each test starts without an earlier test's database or a
        // manager tied to it.
        RoomDatabaseUtils.instance = null;
        DownloadManager.instance = null; // the manager keeps the database it was made with
    }

    @After
    public void closeDatabase() {
        // Restores the network flags that the tap tests change, so a later test starts on mobile
        // data, not Wi-Fi.
        AppFlags.available = true;
        AppFlags.usingWifi = false;
        // The close and reset only run when this test made a database.
        if (RoomDatabaseUtils.instance != null) {
            RoomDatabaseUtils.instance.close();
            RoomDatabaseUtils.instance = null;
        }
    }

    /**
     * Polls for at most 10 s of wall-clock time. Each round advances the main looper 20 ms and
     * sleeps 20 ms, so background work can progress too. It returns quietly on timeout, leaving
     * the caller's assertions to fail.
     */
    private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static DownloadRunningActivity open() throws InterruptedException {
        DownloadRunningActivity activity = Robolectric.buildActivity(DownloadRunningActivity.class).setup().get();
        // Waits until the list has a row, so a test that seeds nothing would wait the full 10 s;
        // the empty-list test builds the activity itself instead.
        idleUntil(() -> !activity.getAdapter().getData().isEmpty());
        return activity;
    }

    @Test
    public void withNoDownloadsTheScreenSaysSo() throws Exception {
        DownloadRunningActivity activity = Robolectric.buildActivity(DownloadRunningActivity.class).setup().get();
        android.widget.TextView message = activity.getBinding().loadingView.binding.tvError;
        // The message is checked only after the loading spinner hides, since it is shown in its
        // place.
        idleUntil(() -> activity.getBinding().loadingView.binding.loading.getVisibility() != android.view.View.VISIBLE);

        assertEquals(android.view.View.VISIBLE, message.getVisibility());
        assertEquals("尚未有下载内容！", message.getText().toString());
    }

    @Test
    public void aFinishedDownloadLeavesTheList() throws Exception {
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/a.m3u8", 3));
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/b.m3u8", 1));
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/c.m3u8", 4));
        DownloadRunningActivity activity = open();
        // Rows a (state 3), b (1) and c (4) are seeded; only a and b are listed, so state 4 counts
        // as finished. The event below moves a to 4, leaving only b.
        assertEquals(2, activity.getAdapter().getData().size());

        activity.onDownloadEvent(new DownloadEntityList(Collections.singletonList(download("http://127.0.0.1/a.m3u8", 4))));

        assertEquals(1, activity.getAdapter().getData().size());
        assertEquals("http://127.0.0.1/b.m3u8", ((DownloadEntity) activity.getAdapter().getData().get(0)).getDownloadUrl());
    }

    @Test
    public void theMobileDataPromptClosesOnCancel() throws Exception {
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/a.m3u8", 1));
        DownloadRunningActivity activity = open();
        // Connected but not on Wi-Fi means mobile data, so the tap shows the prompt instead of
        // starting the download.
        AppFlags.available = true;
        AppFlags.usingWifi = false;

        activity.getAdapter().getOnItemClickListener().onItemClick(activity.getAdapter(), activity.getBinding().recyclerRunning, 0);

        CommonDialog prompt = (CommonDialog) ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        // firstButton is the prompt's cancel button.
        prompt.getBinding().firstButton.performClick();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void aTapResumesAPausedDownloadThroughTheDownloadServiceAndASecondTapPausesIt() throws Exception {
        // Port 0 lets the system pick a free port for the server holding the default catalogue.
        ContentServer server = ContentServer.start(0, Paths.get(ContentServer.DEFAULT_DATA), 0);
        try {
            DownloadConfig.getInstance().getDownloadDir(); // downloads in this app's storage, not an earlier test's
            String url = server.baseUrl() + "media/2001/1/index.m3u8";
            RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download(url, 1));
            DownloadRunningActivity activity = open();
            // On Wi-Fi the tap starts the download with no prompt.
            AppFlags.usingWifi = true;
            android.app.Application app = RuntimeEnvironment.getApplication();

            activity.getAdapter().getOnItemClickListener().onItemClick(activity.getAdapter(), activity.getBinding().recyclerRunning, 0);
            // The tap sets the stored state from 1 to 2 at once, while the service start comes
            // later and is polled for.
            assertEquals(2, RoomDatabaseUtils.getInstance().getFavoriteDao().getByUrl(url).getState());
            idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
            android.content.Intent service = shadowOf(app).getNextStartedService();
            assertEquals(MDownloadService.class.getName(), service.getComponent().getClassName());
            // The request handed to the service uses the episode URL as its id.
            assertEquals(url, ((DownloadRequest) service.getParcelableExtra("download_request")).id);

            activity.getAdapter().getOnItemClickListener().onItemClick(activity.getAdapter(), activity.getBinding().recyclerRunning, 0);
            // A second tap stores state 1 again and leaves the manager tracking no URL.
            assertEquals(1, RoomDatabaseUtils.getInstance().getFavoriteDao().getByUrl(url).getState());
            assertTrue(DownloadManager.Companion.getInstance().downloadsByUrl.isEmpty());
        } finally {
            // Stopped in finally so a failed assertion doesn't leave the server running.
            server.stop();
        }
    }

    @Test
    public void selectAllAndDeleteInEditModeRemovesTheDownloads() throws Exception {
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/a.m3u8", 1));
        // States 1 and 0 both count as running, so both rows are listed and both must go.
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/b.m3u8", 0));
        DownloadRunningActivity activity = open();

        // Edit mode shows layoutEdit; once delete finishes, the bar is hidden again.
        activity.getBinding().toolbar.binding.tvEdit.performClick();
        assertEquals(android.view.View.VISIBLE, activity.getBinding().layoutEdit.getVisibility());
        activity.getBinding().btnAll.performClick();
        activity.getBinding().btnDelete.performClick();

        assertTrue(activity.getAdapter().getData().isEmpty());
        assertTrue(RoomDatabaseUtils.getInstance().getFavoriteDao().getAll().isEmpty());
        assertEquals(android.view.View.GONE, activity.getBinding().layoutEdit.getVisibility());
    }

    /**
     * Every seeded row shares video 7 and its names; only the URL and state differ between rows.
     */
    private static DownloadEntity download(String url, int state) {
        DownloadEntity entity = new DownloadEntity(url);
        entity.setVideoId(7);
        entity.setVideoName("Video");
        entity.setEpisodeName("E1");
        entity.setState(state);
        return entity;
    }
}
