/*
 * Android download service that takes its manager from DownloadManagerProvider and a platform
 * scheduler on newer SDKs. Its method c turns the current download list into the progress
 * notification. onStartCommand registers the low-importance "download_channel" and goes foreground
 * before calling the superclass. The notification helper is made in onCreate and made again in c
 * if it is still null.
 */
package com.video.videoplayer.download.local

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import com.findtv.xmys.R
import com.google.android.exoplayer2.offline.c_2
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.util.Util
import com.video.videoplayer.download.NotificationReceiver
import download.DownloadManagerProvider
import app.ui.listener.d_2
import y4.b_2

class MDownloadService : c_2(1) {
    private var notificationHelper: d_2? = null
    override fun b(): com.google.android.exoplayer2.offline.b_2 {
        return DownloadManagerProvider.Companion.getDownloadManager()
    }

    override fun d(): z4.c_2? {
        // The platform scheduler with job id 1 is used only when Util.SDK_INT is at least 21; otherwise
        // there is none.
        return if (Util.SDK_INT >= 21) PlatformScheduler(this, 1) else null
    }

    override fun c(downloads: MutableList<b_2>, notMetRequirements: Int): Notification {
        val downloadTasks: MutableList<b_2> = java.util.ArrayList()
        // Keep only downloads in state 2 (downloading)
        for (download in downloads) {
            if (download.b == 2) {
                downloadTasks.add(download)
            }
        }
        // At most one task reaches the notification: the first download in state 2, or an empty
        // list if there is none.
        val downloadTaskList = if (downloadTasks.isNotEmpty()) {
            arrayListOf(downloadTasks[0])
        } else {
            ArrayList()
        }

        // An explicit intent aimed at NotificationReceiver, sent as a broadcast through the
        // PendingIntent built below.
        val intent = Intent()
        intent.setClass(this, NotificationReceiver::class.java)

        // From Android S a PendingIntent must declare its mutability, so FLAG_MUTABLE is used
        // there and FLAG_UPDATE_CURRENT below it. Both use request code 0.
        val deleteIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            )

        } else {
            PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // Covers c running before onCreate has set the helper; the !! below depends on this.
        if (notificationHelper == null) {
            notificationHelper = d_2(this, "download_channel")
        }
        return notificationHelper!!.a(
            this, R.drawable.xmys_icon_notification_download, deleteIntent, null, downloadTaskList,
            notMetRequirements
        )
    }

    override fun onCreate() {
        super.onCreate()
        notificationHelper = d_2(this, "download_channel")

    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // From API 26 a notification can only post to a channel that exists, so it is created
            // here under the same id the helper uses.
            if (Util.SDK_INT >= 26) {
                val channel = NotificationChannel(
                    "download_channel",
                    "Downloads",
                    NotificationManager.IMPORTANCE_LOW
                )
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                val notification = Notification.Builder(applicationContext, "download_channel").build()
                // Goes foreground with id 1 and a blank notification before the superclass handles
                // the command.
                startForeground(1, notification)
            }
        } catch (e: Exception) {

        }
        super.onStartCommand(intent, flags, startId)
        // Returns START_STICKY so the system recreates the service after killing it; the
        // superclass's result is ignored.
        return Service.START_STICKY
    }

}
