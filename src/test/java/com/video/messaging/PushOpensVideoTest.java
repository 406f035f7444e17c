/*
 * Tests MyFirebaseMessagingService by passing it messages built from bundles and reading the
 * NotificationManager through its Robolectric shadow. A message whose videoId is a positive number
 * gives one notification whose content intent opens VideoDetailActivity with that id as a long
 * extra. Ids "abc" and "0" give no notification.
 */
package com.video.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push with a notification and a videoId shows a notification that opens that video. */
@RunWith(RobolectricTestRunner.class)
public class PushOpensVideoTest {

    /**
     * Keys starting with "gcm.n." make up the notification part of the RemoteMessage (title and
     * body), while videoId is an ordinary data entry that arrives as a string.
     */
    private static RemoteMessage message(String videoId) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "test");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New episode");
        bundle.putString("gcm.n.body", "Watch it now");
        bundle.putString("videoId", videoId);
        return new RemoteMessage(bundle);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushWithVideoIdOpensDetail() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("42"));

        // The shadow gives the notification posted with id 0 and no tag, so this test expects the
        // service to post under that id.
        Notification shown = shadowOf(notifications()).getNotification(0);
        assertEquals("New episode", shown.extras.getString(Notification.EXTRA_TITLE));
        // The shadow returns the intent saved in the PendingIntent, so the check never starts an
        // activity.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.video.VideoDetailActivity", opened.getComponent().getClassName());
        // The string "42" arrives as the long 42; the default 0 would show the extra was missing
        // or not a long.
        assertEquals(42L, opened.getLongExtra("videoId", 0));
    }

    @Test
    public void pushWithoutValidVideoIdIsDropped() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A non-numeric id and a zero id are both tested, and neither may post anything.
        service.onMessageReceived(message("abc"));
        service.onMessageReceived(message("0"));

        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
