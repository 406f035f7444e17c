// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.ui.DownloadNotificationHelper under the renamed name
// app.ui.listener.d_2 (a = buildProgressNotification)
package app.ui.listener;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    private final DownloadNotificationHelper helper;

    public d_2(Context context, String channelId) {
        this.helper = new DownloadNotificationHelper(context, channelId);
    }

    public Notification a(Context context, int smallIcon, PendingIntent contentIntent, String message,
            List<y4.b_2> downloads, int notMetRequirements) {
        List<Download> real = new ArrayList<>();
        for (y4.b_2 download : downloads) {
            real.add(download.download);
        }
        return helper.buildProgressNotification(context, smallIcon, contentIntent, message, real, notMetRequirements);
    }
}
