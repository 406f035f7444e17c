/*
 * Handles Firebase Cloud Messaging callbacks. onMessageReceived shows a system notification only
 * when a message has both a notification part and a positive numeric videoId in its data; tapping
 * it opens VideoDetailActivity for that video. The channel comes from the notification itself,
 * then from the manifest's CHANNEL_VALUE meta-data, and otherwise is "unknown". A non-empty image
 * URL selects the image variant of NotificationHelper. Any exception is caught and printed, so a
 * bad message is dropped instead of crashing the service, and onNewToken only logs the new token.
 */
package com.video.messaging;

import com.orhanobut.logger.Logger;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.video.VideoDetailActivity;

import app.data.context.AppContextHolder;
import app.notification.NotificationHelper;

import kotlin.text.StringsKt;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Logger.e("Message onMessageReceived " + remoteMessage.getFrom());
            // Null when the raw payload carries no notification; the message is dropped below.
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification == null) {
                return;
            }
            // An empty data map skips the whole block, so a notification without data produces
            // nothing here.
            if (!remoteMessage.getData().isEmpty()) {
                String videoIdString = remoteMessage.getData().get("videoId");
                if (TextUtils.isEmpty(videoIdString)) {
                    Logger.d("应用内收到云消息，但是没有videoId, 当做废弃通知处理...");
                    return;
                }
                // A non-numeric id gives null, which becomes 0 and is rejected below. For example,
                // "abc" becomes null, then 0, and is dropped, while "42" passes as 42.
                Long parsedVideoId = videoIdString == null ? null : StringsKt.toLongOrNull(videoIdString);
                long videoId = parsedVideoId == null ? 0L : parsedVideoId.longValue();
                if (videoId <= 0) {
                    Logger.d("应用内收到云消息，但是没有videoId, 当做废弃通知处理...");
                    return;
                }
                Context applicationContext = MyFirebaseMessagingService.this.getApplicationContext();
                Intent intent = new Intent(applicationContext, VideoDetailActivity.class);
                // NEW_TASK is required because the activity is launched from outside any activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("videoId", videoId);
                // Request code is derived from the videoId, so each video keeps its own
                // PendingIntent and FLAG_UPDATE_CURRENT only refreshes the one for the same video.
                PendingIntent activity = PendingIntent.getActivity(applicationContext, Long.valueOf(videoId).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // Only a parsed value reaches the notification. A null image gives a null URL.
                Uri imageUri = notification.getImageUrl();
                String imageUrl = imageUri == null ? null : imageUri.toString();

                String channelId = notification.getChannelId();
                if (channelId == null) {
                    // Fall back to the channel configured in the manifest meta-data
                    Context appContext = AppContextHolder.appContext;
                    // getApplicationInfo can throw NameNotFoundException, which this catch also
                    // turns into "unknown".
                    try {
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(),
                                    PackageManager.GET_META_DATA);
                            Bundle metaData = applicationInfo.metaData;
                            if (metaData != null) {
                                // If the key is missing, String.valueOf turns the null into the
                                // text "null" rather than leaving the channel null.
                                channelId = String.valueOf(metaData.get("CHANNEL_VALUE"));
                            } else {
                                channelId = "unknown";
                            }
                        } else {
                            channelId = "unknown";
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        channelId = "unknown";
                    }
                }
                // isEmpty treats both a null URL and an empty string as having no image.
                if (TextUtils.isEmpty(imageUrl)) {
                    Context context = getApplicationContext();
                    NotificationHelper.showSimpleNotification(context, activity, channelId, notification.getTitle(), notification.getBody());
                } else {
                    Context context = getApplicationContext();
                    NotificationHelper.showNotification(context, activity, channelId, notification.getTitle(), notification.getBody(), imageUrl);
                }


            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String p0) {
        Log.e("firebase", "firebase -> token: " + p0);
    }
}
