/*
 * Runs ExoPlayer's DownloadService against the download manager held by StorageCacheManager, with
 * a platform job scheduler and a foreground notification showing at most one active download.
 * onStartCommand first posts a placeholder notification on its own low-importance channel, so the
 * service is in the foreground before the base class handles the command. NotificationHelper,
 * created lazily on the same channel ID, then builds the real notification with a broadcast
 * PendingIntent to NotificationReceiver.
 */
package com.video.videoplayer.download.sd

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.findtv.xmys.R
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.util.Util
import com.video.videoplayer.download.NotificationReceiver
import video.cache.storage.StorageCacheManager
import app.ui.listener.NotificationHelper
import y4.DownloadTask
import z4.DownloadScheduler

class MDownloadServiceSD : DownloadService(FOREGROUND_NOTIFICATION_ID) {

    /**
     * Built on first use, so no helper exists until a foreground notification is requested;
     * CHANNEL_ID matches the channel created in onStartCommand.
     */
    val notificationHelper: Lazy<NotificationHelper> = lazy {
        NotificationHelper(this, CHANNEL_ID)
    }

    override fun getDownloadManager(): DownloadManager {
        return StorageCacheManager.instance.getDownloadManager()
    }

    override fun getForegroundNotification(downloads: List<DownloadTask>, notMetRequirements: Int): Notification {
        // 2: 正在下载
        val filteredDownloads =
            downloads.filter { it.state == 2 }

        // 通知栏只展示一个item
        val showDownloads = if (filteredDownloads.isNotEmpty()) listOf(filteredDownloads[0]) else emptyList()

        // The intent names only NotificationReceiver, so with request code 0 every call matches
        // the same PendingIntent. From API S a mutability flag is required, so FLAG_MUTABLE is
        // used there; older versions use FLAG_UPDATE_CURRENT.
        val intent = Intent()
        intent.setClass(this, NotificationReceiver::class.java)
        val intentMain = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        return notificationHelper.value.build(this, R.drawable.xmys_icon_notification_download, intentMain, null, showDownloads, notMetRequirements)
    }

    override fun getScheduler(): DownloadScheduler? {
        // Below API 21 no scheduler is returned, so the base class has nothing to schedule
        // requirement jobs with; JOB_ID 1 identifies the job otherwise.
        return if (Util.SDK_INT >= 21) {
            PlatformScheduler(this, JOB_ID)
        } else {
            null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 启动前台通知失败时忽略异常
        try {
            // On API 26 and later the channel is created and startForeground runs with an empty
            // placeholder before super. Its id 1 equals FOREGROUND_NOTIFICATION_ID, so the
            // notification DownloadService posts later uses the same id.
            if (Util.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel("download_channel", "Downloads", NotificationManager.IMPORTANCE_LOW)
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(channel)
                val notification: Notification =
                    Notification.Builder(applicationContext, "download_channel")
                        .build()

                startForeground(1, notification)
            }
        } catch (e: Exception) {
        }

        // START_STICKY is returned in place of the base class's result, asking the system to
        // recreate the service after it is killed.
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }

    companion object {

        private const val CHANNEL_ID = "download_channel"

        /** The job ID to use when scheduling this service's job with the scheduler.  */
        private const val JOB_ID = 1

        /** The foreground notification ID to use.  */
        private const val FOREGROUND_NOTIFICATION_ID = 1
    }
}
