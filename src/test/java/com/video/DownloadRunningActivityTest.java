package com.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.callbacks.AppFlags;
import app.dialog.CommonDialog;
import app.download.DownloadEntityList;

import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The running-downloads screen lists the unfinished downloads, drops a row once its download
 * finishes, and on mobile data asks before starting one; the prompt's cancel button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRunningActivityTest {

    @Before
    public void freshDatabase() {
        RoomDatabaseUtils.instance = null;
    }

    @After
    public void closeDatabase() {
        AppFlags.available = true;
        AppFlags.usingWifi = false;
        if (RoomDatabaseUtils.instance != null) {
            RoomDatabaseUtils.instance.close();
            RoomDatabaseUtils.instance = null;
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static DownloadRunningActivity open() throws InterruptedException {
        DownloadRunningActivity activity = Robolectric.buildActivity(DownloadRunningActivity.class).setup().get();
        idleUntil(() -> !activity.getAdapter().getData().isEmpty());
        return activity;
    }

    @Test
    public void aFinishedDownloadLeavesTheList() throws Exception {
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/a.m3u8", 3));
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/b.m3u8", 1));
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/c.m3u8", 4));
        DownloadRunningActivity activity = open();
        assertEquals(2, activity.getAdapter().getData().size());

        activity.onDownloadEvent(new DownloadEntityList(Collections.singletonList(download("http://127.0.0.1/a.m3u8", 4))));

        assertEquals(1, activity.getAdapter().getData().size());
        assertEquals("http://127.0.0.1/b.m3u8", ((DownloadEntity) activity.getAdapter().getData().get(0)).getDownloadUrl());
    }

    @Test
    public void theMobileDataPromptClosesOnCancel() throws Exception {
        RoomDatabaseUtils.getInstance().getFavoriteDao().insert(download("http://127.0.0.1/a.m3u8", 1));
        DownloadRunningActivity activity = open();
        AppFlags.available = true;
        AppFlags.usingWifi = false;

        activity.getAdapter().getOnItemClickListener().onItemClick(activity.getAdapter(), activity.getBinding().recyclerRunning, 0);

        CommonDialog prompt = (CommonDialog) ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        prompt.getBinding().firstButton.performClick();
        assertFalse(prompt.isShowing());
    }

    private static DownloadEntity download(String url, int state) {
        DownloadEntity entity = new DownloadEntity(url);
        entity.setVideoId(7);
        entity.setVideoName("Video");
        entity.setState(state);
        return entity;
    }
}
