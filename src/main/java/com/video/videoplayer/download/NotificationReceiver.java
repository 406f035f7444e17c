/*
 * Handles a broadcast by starting the activity registered for an action made of the package name
 * plus "_download_detail". The new-task flag is needed because a receiver has no activity task of
 * its own.
 */
package com.video.videoplayer.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent notificationIntent = new Intent();
        notificationIntent.setAction((context == null ? null : context.getPackageName()) + "_download_detail");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context != null) {
            context.startActivity(notificationIntent);
        }
    }
}
