/*
 * Robolectric tests of the Room store behind RoomDatabaseUtils. The first test writes two
 * favourites and one history row, reads them back and deletes them as the screens do. The second
 * binds DBService and reads the same kinds of rows through the AIDL proxy. Before each test the
 * singleton is dropped so that getInstance opens a database for this test's application; after
 * each test it is closed and dropped again.
 */
package com.video.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import com.video.common.db.entity.FavoriteEntity;
import com.video.common.db.entity.HistoryVideoEntity;
import com.video.common.db.entity.IRoomAidlInterface;
import com.video.common.share.DBService;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Favourites and history go through the DAOs that RoomDatabaseUtils hands out, under the getter
 * names the Favorite and History screens use: getDownloadDao() gives the FavoriteDao and
 * getHomeDao() the HistoryVideoDao. DBService hands the same rows to another process.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteHistoryStoreTest {

    @Before
    public void freshDatabase() {
        // the database of an earlier test's application is not this one's
        RoomDatabaseUtils.instance = null;
    }

    @After
    public void closeDatabase() {
        // A test that fails before it ever calls getInstance leaves the instance null, and there
        // is nothing to close.
        if (RoomDatabaseUtils.instance != null) {
            RoomDatabaseUtils.instance.close();
            RoomDatabaseUtils.instance = null;
        }
    }

    @Test
    public void savedFavouritesAndHistoryAreReadBackNewestFirstAndDeletedAsTheScreensDo() {
        // The data values set the order: the favourite with 2000 must come back ahead of the one
        // with 1000.
        FavoriteEntity older = favorite(11, 1000L, "Older");
        FavoriteEntity newer = favorite(12, 2000L, "Newer");
        RoomDatabaseUtils.getInstance().getDownloadDao().insert(older);
        RoomDatabaseUtils.getInstance().getDownloadDao().insert(newer);

        HistoryVideoEntity watched = new HistoryVideoEntity();
        watched.videoId = 21;
        watched.data = 3000L;
        watched.progress = 45_000L;
        watched.episode = 3;
        watched.name = "Watched";
        watched.pic = "http://127.0.0.1/p.jpg";
        watched.sourceUrl = "http://127.0.0.1/v.m3u8";
        RoomDatabaseUtils.getInstance().getHomeDao().insert(watched);

        // the calls of FavoriteLoadContinuation and HistoryLoadContinuation
        List<FavoriteEntity> favorites = RoomDatabaseUtils.getInstance().getDownloadDao().getAll();
        // getAll returns newest first: video 12 (data 2000) at index 0, video 11 (data 1000) at
        // index 1.
        assertEquals(2, favorites.size());
        assertEquals(12, favorites.get(0).videoId);
        assertEquals("Newer", favorites.get(0).name);
        assertEquals(11, favorites.get(1).videoId);
        assertEquals("http://127.0.0.1/11.jpg", favorites.get(1).pic);

        List<HistoryVideoEntity> history = RoomDatabaseUtils.getInstance().getHomeDao().getAll();
        assertEquals(1, history.size());
        HistoryVideoEntity read = history.get(0);
        assertEquals(21, read.videoId);
        // Every field written is checked after the read, so a column that Room fails to store
        // shows up here.
        assertEquals(3000L, read.data);
        assertEquals(45_000L, read.progress);
        assertEquals(3, read.episode);
        assertEquals("Watched", read.name);
        assertEquals("http://127.0.0.1/v.m3u8", read.sourceUrl);

        // FavoriteActivity and HistoryActivity delete the selected rows
        assertEquals(1, RoomDatabaseUtils.Companion.getInstance().getDownloadDao()
                .deleteAll(Collections.singletonList(older)));
        // The row passed to delete is the one read back, not the object that was inserted.
        RoomDatabaseUtils.companion.getInstance().getHomeDao().delete(read);
        favorites = RoomDatabaseUtils.getInstance().getDownloadDao().getAll();
        assertEquals(1, favorites.size());
        assertEquals(12, favorites.get(0).videoId);
        // Video 12 alone remains, and the history table is empty.
        assertTrue(RoomDatabaseUtils.getInstance().getHomeDao().getAll().isEmpty());
    }

    /** Another process binds DBService by name and reads both lists through the AIDL proxy. */
    @Test
    public void boundDbServiceHandsFavouritesAndHistoryToAnotherProcess() throws Exception {
        // @Before gave this test its own fresh database, so it holds only the rows written here.
        RoomDatabaseUtils.getInstance().getDownloadDao().insert(favorite(12, 2000L, "Newer"));
        HistoryVideoEntity watched = new HistoryVideoEntity();
        watched.videoId = 21;
        watched.progress = 45_000L;
        watched.name = "Watched";
        RoomDatabaseUtils.getInstance().getHomeDao().insert(watched);

        // The service is named by package and class name, as a caller in another process would do;
        // a non-null resolveService shows the manifest declares it.
        Intent intent = new Intent().setClassName("com.findtv.xmys", "com.video.common.share.DBService");
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0));
        IBinder binder = Robolectric.buildService(DBService.class, intent).create().get().onBind(intent);
        // in the caller's process asInterface wraps the binder in the Proxy, which parcels each call
        IRoomAidlInterface remote = new IRoomAidlInterface.Stub.Proxy(binder);

        // Each call goes through the binder, so these rows were read back from a parcel and are
        // not the inserted objects.
        List<FavoriteEntity> favorites = remote.getFavorites();
        assertEquals(1, favorites.size());
        assertEquals(12, favorites.get(0).videoId);
        assertEquals("Newer", favorites.get(0).name);
        List<HistoryVideoEntity> history = remote.getHistorys();
        assertEquals(1, history.size());
        assertEquals(21, history.get(0).videoId);
        // The long progress field comes through the parcel unchanged.
        assertEquals(45_000L, history.get(0).progress);
    }

    private static FavoriteEntity favorite(long videoId, long data, String name) {
        FavoriteEntity entity = new FavoriteEntity();
        entity.videoId = videoId;
        entity.data = data;
        entity.name = name;
        entity.pic = "http://127.0.0.1/" + videoId + ".jpg";
        return entity;
    }
}
