/*
 * Inserts download rows with chosen states into a fresh Room database and builds an Observable
 * from RunningDownloadsOnSubscribe. blockingFirst then takes the first list it emits. With states
 * 3, 4 and 1, two rows remain. With only a state-4 row, an empty list is still emitted rather than
 * nothing. Each test gets a new database through the singleton reset, and teardown closes it.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;

import io.reactivex.Observable;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The running-downloads list reads the download table and leaves out finished rows (state 4).
 */
@RunWith(RobolectricTestRunner.class)
public class RunningDownloadsOnSubscribeTest {

    @Before
    public void freshDatabase() {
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
    public void onlyUnfinishedDownloadsAreEmitted() {
        // Each row has its own URL, so the three inserts give three distinct rows.
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/a.m3u8", 3));
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/b.m3u8", 4));
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/c.m3u8", 1));

        // blockingFirst waits on the test thread; it would throw if the source completed without
        // emitting, so the empty-list test also proves that a list is emitted.
        List<DownloadEntity> running = Observable.create(RunningDownloadsOnSubscribe.INSTANCE).blockingFirst();

        assertEquals(2, running.size());
        for (DownloadEntity entity : running) {
            assertEquals(true, entity.getState() != 4);
        }
    }

    @Test
    public void noRunningDownloadsGiveAnEmptyList() {
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/b.m3u8", 4));

        List<DownloadEntity> running = Observable.create(RunningDownloadsOnSubscribe.INSTANCE).blockingFirst();

        assertEquals(0, running.size());
    }

    /**
     * Every row shares video id 7 and a name; only the URL and state vary between rows.
     */
    private static DownloadEntity download(String url, int state) {
        DownloadEntity entity = new DownloadEntity(url);
        entity.setVideoId(7);
        entity.setVideoName("Video");
        entity.setState(state);
        return entity;
    }
}
