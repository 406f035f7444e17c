/*
 * Posts system notifications, optionally with a large picture loaded from a URL. Both public show
 * methods first resolve the channel ID, falling back to the CHANNEL_VALUE meta-data entry. On
 * Android O and later they register a channel from createChannel, and they look up the small icon
 * by the mipmap name stored under APP_ICON_ID. showNotification hands posting to a BitmapCallback.
 * That callback is called at once with null when there is no image path. Otherwise it runs after
 * BitmapLoadFunction fetches the image on an IO thread and BitmapCallbackFunction delivers it on
 * the main thread. The methods post under fixed IDs 0 and 1, so each replaces only its own earlier
 * notification.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.data.context.AppContextHolder;
import app.misc.ErrorConsumer;
import app.misc.ExceptionIgnorer;
import app.misc.SubscribeAction;
import app.misc.SuccessInvokeConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NotificationHelper {
    /**
     * Builds a high-importance channel named 通知 with the given ID and requests red lights,
     * vibration, public lockscreen visibility and DND bypass. NotificationChannel exists only from
     * API 26, and both callers here invoke this only behind an SDK_INT >= O check.
     */
    public static final NotificationChannel createChannel(String channelID) {
        NotificationChannel channel = new NotificationChannel(
                channelID,
                "通知",
                NotificationManager.IMPORTANCE_HIGH
        );
        //发出的通知是否可以绕过请勿打扰模式
        channel.canBypassDnd();
        //是否开启呼吸灯
        channel.enableLights(true);
        //该channel中的通知的可见性设置
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        //呼吸灯的颜色
        channel.setLightColor(Color.RED);
        //是否显示角标
        channel.canShowBadge();
        //是否启动震动
        channel.enableVibration(true);
        //绕过请勿打扰模式
        channel.setBypassDnd(true);
        //是否显示呼吸灯
        channel.shouldShowLights();
        return channel;
    }

    /**
     * 读取应用 meta-data 中的值, 读取失败时返回 "unknown"
     */
    private static String getMetaData(Context context, String key) {
        // Any failure lands in the catch and yields "unknown", for example when the package is not
        // found. A null PackageManager or a null metaData bundle gives the same result.
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    // String.valueOf turns a missing key (a null value) into the string "null"
                    // rather than "unknown". Non-string values such as integers become their text
                    // form.
                    return String.valueOf(metaData.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unknown";
    }

    /**
     * 显示通知
     * Title, 直接文本
     * Msg, 直接文本
     */
    public static final void showSimpleNotification(
            Context context,
            PendingIntent pendingIntent,
            String channel,
            String title,
            String msg
    ) {
        String mChannel = channel;
        // An empty or null channel is replaced from meta-data read through
        // AppContextHolder.appContext rather than the passed context. If that lookup fails, the
        // channel ID becomes "unknown".
        if (TextUtils.isEmpty(mChannel)) {
            mChannel = getMetaData(AppContextHolder.appContext, "CHANNEL_VALUE");
        }
        NotificationManagerCompat mManager = NotificationManagerCompat.from(context);
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(
                    createChannel(mChannel)
            );
            mBuilder = new NotificationCompat.Builder(context, mChannel);
        } else {
            // Before O the channel-less constructor is used and the channel ID plays no part.
            mBuilder = new NotificationCompat.Builder(context);
        }
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        String appIconId = getMetaData(context, "APP_ICON_ID");
        // getIdentifier returns 0 when no mipmap has that name, and that includes the "unknown"
        // fallback from getMetaData.
        int appIcon = resources.getIdentifier(appIconId, "mipmap", packageName);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(msg);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setTicker(title);
        mBuilder.setAutoCancel(true);
        mBuilder.setWhen(System.currentTimeMillis());
        // DEFAULT_ALL asks for the default sound, vibration and lights; on O and later the
        // channel's own settings govern these.
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setSmallIcon(appIcon);
        Notification notify = mBuilder.build();
        mManager.notify(0, notify);
    }

    /**
     * 显示通知
     * 有图片, 显示标题, 显示消息
     */
    public static final void showNotification(
            Context context,
            PendingIntent pendingIntent,
            String channel,
            String title,
            String msg,
            String imagePath
    ) {
        String mChannel = channel;
        if (TextUtils.isEmpty(mChannel)) {
            mChannel = getMetaData(AppContextHolder.appContext, "CHANNEL_VALUE");
        }
        NotificationManagerCompat mManager = NotificationManagerCompat.from(context);
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(
                    createChannel(mChannel)
            );
            mBuilder = new NotificationCompat.Builder(context, mChannel);
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        String appIconId = getMetaData(context, "APP_ICON_ID");
        int appIcon = resources.getIdentifier(appIconId, "mipmap", packageName);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(msg);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setTicker(title);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setSmallIcon(appIcon);

        // The callback captures the builder and manager, so all builder setup above must be
        // finished before it runs. On the no-image path it runs synchronously just below.
        BitmapCallback callback = new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                NotificationCompat.BigPictureStyle style = new NotificationCompat
                        .BigPictureStyle() // 展示图片后，可以显示新的文本
                        .setBigContentTitle(title)
                        .setSummaryText(msg);
                // On the no-image path bitmap is null here, and the style is still attached.
                style.bigPicture(bitmap);
                mBuilder.setStyle(style);
                Notification notification = mBuilder.build();
                // Auto-cancel is set on the built notification's flags instead of through
                // setAutoCancel, so a tap dismisses it just as in showSimpleNotification.
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
                mManager.notify(1, notification);
            }
        };
        if (TextUtils.isEmpty(imagePath)) {
            callback.onBitmapReady(null);
        } else {
            // The loader and the callback adapter are both Kotlin Function1 objects, wrapped by
            // SubscribeAction and SuccessInvokeConsumer. The same fail instance is given to the
            // creation step and to the error consumer.
            BitmapLoadFunction load = new BitmapLoadFunction(context, imagePath);
            BitmapCallbackFunction success = new BitmapCallbackFunction(callback);
            ExceptionIgnorer fail = ExceptionIgnorer.INSTANCE;
            // 在 IO 线程加载图片, 回到主线程显示通知
            Observable.create(new SubscribeAction(load, fail))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessInvokeConsumer(success), new ErrorConsumer(fail));
        }
    }

    /**
     * Receives the image, or null, once it is ready. showNotification's implementation builds and
     * posts the notification, and BitmapCallbackFunction adapts it for Rx.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}
