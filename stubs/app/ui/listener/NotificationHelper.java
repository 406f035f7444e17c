// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.ui.DownloadNotificationHelper under the renamed name
// app.ui.listener.NotificationHelper (build = buildProgressNotification)
package app.ui.listener;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import java.util.List;

public final class NotificationHelper {
    private final DownloadNotificationHelper helper;

    public NotificationHelper(Context context, String channelId) {
        this.helper = new DownloadNotificationHelper(context, channelId);
    }

    public Notification build(Context context, int smallIcon, PendingIntent contentIntent, String message,
            List<Download> downloads, int notMetRequirements) {
        return helper.buildProgressNotification(context, smallIcon, contentIntent, message, downloads,
                notMetRequirements);
    }
}
