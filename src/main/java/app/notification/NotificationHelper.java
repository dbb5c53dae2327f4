/*
 * Builds and posts the alert for a prayer whose time has come. The constructor looks up the system
 * NotificationManager once. showPrayerNotification registers the prayer channel, wraps an intent
 * for the preview screen, and posts a self-dismissing notification titled with the prayer's name
 * and showing its 12-hour time.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.app.NotificationManager;

import app.models.PrayerTime;
import app.util.TimeFormatter;
import talderen.quran.tasbih.dua.Activity.PrayerPreviewActivity;
import talderen.quran.tasbih.dua.R;

/**
 * Posts the prayer notification, id 112 with no tag; tapping it opens PrayerPreviewActivity.
 */
public final class NotificationHelper {
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showPrayerNotification(PrayerTime prayer) {
        NotificationChannel channel = NotificationChannels.createPrayerServiceChannel();
        // Creating a channel whose id already exists is accepted by the platform, so this can run
        // on every call. It must happen before notify, because the builder posts to this channel's
        // id.
        notificationManager.createNotificationChannel(channel);
        Intent intent = new Intent(context, PrayerPreviewActivity.class);
        // With request code 0 and FLAG_UPDATE_CURRENT, every call reuses one PendingIntent and
        // refreshes it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context, channel.getId())
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(prayer.getPrayerName())
                .setContentText(TimeFormatter.format(prayer.getPrayerTime()))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        // The id is fixed and there is no tag, so each new prayer alert replaces the previous one
        // instead of stacking.
        notificationManager.notify(112, notification);
    }
}
