/*
 * Runs DownloadPlayerActivity under Robolectric on download rows stored for video 7 in the Room
 * table. finished() builds each row in state 4 with a file path that does not exist unless a test
 * sets one. The tests read the activity's episodeNames, currentIndex and currentDownloadUrl to see
 * which episode it picked. After pause, they compare the player view's progress with the row's
 * playProgress. One test points the download folder at a temp directory and resets
 * StorageCacheManager's static fields to see where its cache lands. Another serves real HLS media
 * from ContentServer and waits in real time for the first episode to end.
 */
package com.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.download.DownloadConfig;

import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;

import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;
import video.cache.storage.StorageCacheManager;

/**
 * The offline player takes the finished downloads of one video in episode order, clamps the
 * requested index to the last one, and closes with the error toast when that file is missing. When
 * an episode ends the next one plays, and an episode picked from the player's list plays.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadPlayerActivityTest {

    @Before
    public void freshDatabase() {
        // Each test's inserts go into a new database instance.
        RoomDatabaseUtils.instance = null;
    }

    @After
    public void closeDatabase() {
        if (RoomDatabaseUtils.instance != null) {
            RoomDatabaseUtils.instance.close();
            RoomDatabaseUtils.instance = null;
        }
    }

    @Test
    public void aMissingFileClosesThePlayerAtTheLastEpisode() {
        // Inserted out of order (episodes 2, 0, 1), so the names list proves the activity sorts
        // them by episode index.
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(finished("http://127.0.0.1/e3.m3u8", 2, "E3"));
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(finished("http://127.0.0.1/e1.m3u8", 0, "E1"));
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(finished("http://127.0.0.1/e2.m3u8", 1, "E2"));
        // Index 7 is past the last episode, 2, so the activity must clamp it to 2. The long
        // videoId extra is meant to match the rows' video id of 7.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadPlayerActivity.class)
                .putExtra("videoId", 7L).putExtra("AROUTER_KEY_DOWNLOAD_INDEX", 7);

        DownloadPlayerActivity activity = Robolectric.buildActivity(DownloadPlayerActivity.class, intent).setup().get();

        assertEquals(Arrays.asList("E1", "E2", "E3"), activity.episodeNames);
        // None of the rows has a real file, so the clamped episode cannot play and the activity
        // finishes.
        assertEquals(2, activity.currentIndex);
        assertTrue(activity.isFinishing());
        assertEquals("下载文件出错，无法正常播放！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadedFilePlaysAndItsProgressIsKept() throws Exception {
        // episodeFile gives the row a path that exists, which keeps the activity from closing as
        // it does in the first test.
        java.io.File file = episodeFile();
        DownloadEntity entity = finished("http://127.0.0.1/e1.m3u8", 0, "E1");
        entity.setFilePath(file.getPath());
        // A non-default stored progress, so the check after pause shows the value came from the
        // player.
        entity.setPlayProgress(5L);
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(entity);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadPlayerActivity.class)
                .putExtra("videoId", 7L);

        org.robolectric.android.controller.ActivityController<DownloadPlayerActivity> controller =
                Robolectric.buildActivity(DownloadPlayerActivity.class, intent).setup();
        DownloadPlayerActivity activity = controller.get();
        // The pause is the step after which the row's progress must match the player's current
        // position.
        controller.pause();

        assertEquals(false, activity.isFinishing());
        assertEquals("http://127.0.0.1/e1.m3u8", activity.currentDownloadUrl);
        assertEquals(activity.getBinding().playerView.getCurrentProgress(),
                RoomDatabaseUtils.getInstance().getFavoriteDao().getByUrl("http://127.0.0.1/e1.m3u8").getPlayProgress());
        // Destroys the activity and its player before the next test.
        controller.destroy();
    }

    @Test
    public void anEpisodeOnTheSdCardPlaysFromACacheInTheAppsFilesDir() throws Exception {
        java.io.File file = episodeFile();
        DownloadEntity entity = finished("http://127.0.0.1/e1.m3u8", 0, "E1");
        entity.setFilePath(file.getPath());
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(entity);
        // downloads go to a card outside the app, which has no second volume and no saved user path
        DownloadConfig.getInstance().setDownloadPath(java.nio.file.Files.createTempDirectory("sdcard").toString());
        // the manager resolves its directory and cache once per process
        StorageCacheManager.storageDir = null;
        StorageCacheManager.downloadCache = null;
        StorageCacheManager.databaseProvider = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadPlayerActivity.class).putExtra("videoId", 7L);

        try {
            DownloadPlayerActivity activity = Robolectric.buildActivity(DownloadPlayerActivity.class, intent).setup().get();

            assertEquals(false, activity.isFinishing());
            java.io.File downloads = new java.io.File(StorageCacheManager.storageDir, "downloads");
            String filesDir = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
            // The path must start with the files dir plus a separator, so a sibling folder whose
            // name merely begins with the same path does not pass.
            assertTrue(downloads.getAbsolutePath(), downloads.getAbsolutePath().startsWith(filesDir + java.io.File.separator));
            // The folder must exist and be writable, not just be named under filesDir.
            assertTrue(downloads.isDirectory() && downloads.canWrite());
        } finally {
            // Clearing the preferences in finally removes the temp download path even when an
            // assertion fails, so later tests do not see it.
            DownloadConfig.getInstance().prefs.edit().clear().commit();
        }
    }

    @Test
    public void anEpisodeChosenFromThePlayersListPlays() throws Exception {
        java.io.File file = episodeFile();
        // Three rows for episodes 0 to 2 all point at the same existing file; only the urls e0 to
        // e2 tell them apart.
        for (int i = 0; i < 3; i++) {
            DownloadEntity entity = finished("http://127.0.0.1/e" + i + ".m3u8", i, "E" + i);
            entity.setFilePath(file.getPath());
            RoomDatabaseUtils.getInstance().getFavoriteDao().insert(entity);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadPlayerActivity.class).putExtra("videoId", 7L);
        DownloadPlayerActivity activity = Robolectric.buildActivity(DownloadPlayerActivity.class, intent).setup().get();
        com.video.videoplayer.VideoControllerView controller = activity.getBinding().playerView.binding.controller;

        // the controller's episode button opens the list of the downloaded episodes
        controller.binding.tvEpisode.performClick();
        // Idling runs what the click posted, so the episode view is built before its list is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list =
                (androidx.recyclerview.widget.RecyclerView) controller.binding.episodeView.binding.recycler;
        // Measured at 480×800 and laid out so the list's holders exist. Position 2 is the third
        // episode, whose url is e2.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Half a second of looper time for the switch to the chosen episode to happen.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        assertEquals(2, activity.currentIndex);
        assertEquals("http://127.0.0.1/e2.m3u8", activity.currentDownloadUrl);
    }

    @Test
    public void theNextEpisodePlaysWhenOneEndsAndItsProgressIsKept() throws Exception {
        // Port 0 takes a free port. The server is stopped in finally even when an assertion fails.
        ContentServer server = ContentServer.start(0, Paths.get(ContentServer.DEFAULT_DATA), 0);
        try {
            // Both urls point at the live server, so the player can actually fetch the first
            // episode and play through its last seconds.
            String first = server.baseUrl() + "media/2001/1/index.m3u8";
            String second = server.baseUrl() + "media/2001/2/index.m3u8";
            DownloadEntity entity = finished(first, 0, "E1");
            entity.setFilePath(System.getProperty("java.io.tmpdir")); // the download folder
            entity.setPlayProgress(17_000L); // 3 s before the end of the 20 s episode
            RoomDatabaseUtils.getInstance().getFavoriteDao().insert(entity);
            entity = finished(second, 1, "E2");
            entity.setFilePath(System.getProperty("java.io.tmpdir"));
            RoomDatabaseUtils.getInstance().getFavoriteDao().insert(entity);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadPlayerActivity.class).putExtra("videoId", 7L);
            org.robolectric.android.controller.ActivityController<DownloadPlayerActivity> controller =
                    Robolectric.buildActivity(DownloadPlayerActivity.class, intent).setup();
            DownloadPlayerActivity activity = controller.get();

            // Real time is needed because playback advances on the clock. Resuming at 17 s of 20,
            // about 3 s pass before the switch, and the loop waits further until the second
            // episode reaches 1000 ms. The overall bound is 20 s.
            long end = System.currentTimeMillis() + 20_000;
            while (!(second.equals(activity.currentDownloadUrl) && activity.getBinding().playerView.getCurrentProgress() >= 1000)
                    && System.currentTimeMillis() < end) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                Thread.sleep(20);
            }
            assertEquals(second, activity.currentDownloadUrl);
            // Index 1 is E2, the second row by episode index.
            assertEquals(1, activity.currentIndex);
            controller.pause();
            // After pause, the second row's stored progress is at least the 1000 ms reached in the
            // loop.
            assertTrue(RoomDatabaseUtils.getInstance().getFavoriteDao().getByUrl(second).getPlayProgress() >= 1000);
            controller.destroy();
        } finally {
            server.stop();
        }
    }

    /**
     * Every row is video 7 in state 4 with a path under /nonexistent, so a test must set its own
     * file path for an episode to play.
     */
    private static DownloadEntity finished(String url, int episodeIndex, String episodeName) {
        DownloadEntity entity = new DownloadEntity(url);
        entity.setVideoId(7);
        entity.setVideoName("Video");
        entity.setEpisodeIndex(episodeIndex);
        entity.setEpisodeName(episodeName);
        entity.setFilePath("/nonexistent/" + episodeIndex + ".m3u8");
        entity.setState(4);
        return entity;
    }

    /** A small stand-in for a downloaded episode's file on disk. */
    private static java.io.File episodeFile() throws java.io.IOException {
        // Created in the system temp directory; the three bytes keep the file from being empty.
        java.io.File file = java.io.File.createTempFile("episode", ".ts");
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }
}
