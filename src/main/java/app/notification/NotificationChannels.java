/*
 * Static helpers that build notification channels under fixed ids, fetch those ids back from
 * NotificationManager, adjust a channel before it is registered, set a Configuration's color mode
 * and register broadcast receivers with an export flag. The offline and availability ids each
 * appear in both a create and a get method, so each pair must change together.
 */
package app.notification;

import receivers.ServiceReceiver;
import app.receiver.AppReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;

import talderen.quran.tasbih.dua.Service.PrayerTimeService;

public abstract class NotificationChannels {
    /**
     * Returns a new channel object only. It is not registered until it is passed to
     * NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createPrayerServiceChannel() {
        // Once a channel exists, recreating it with the same id does not change its importance.
        return new NotificationChannel("PrayerTimeServiceChannel", "Prayer Time Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    /**
     * Returns null when no channel with this id has been created yet.
     */
    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // The caller supplies only the visible name.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void init() {
    }

    /**
     * Badge visibility can only be changed before the channel is handed to NotificationManager.
     * Later calls do not alter the registered channel.
     */
    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void registerNotExportedReceiver(Context context, AppReceiver appReceiver, IntentFilter intentFilter) {
        // The same flag is passed in the other registerNotExported methods.
        context.registerReceiver(appReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerNotExportedServiceReceiver(Context context, ServiceReceiver serviceReceiver, IntentFilter intentFilter) {
        context.registerReceiver(serviceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerNotExportedBroadcastReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Writes the public field exactly as given, with no masking of the color mode bits, and
     * changes only this Configuration object.
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * Registering on the service itself ties this receiver to that service instance rather than to
     * any other Context.
     */
    public static void registerServiceReceiver(PrayerTimeService prayerTimeService, AppReceiver appReceiver, IntentFilter intentFilter) {
        // Exported, so this receiver also accepts broadcasts from other apps.
        prayerTimeService.registerReceiver(appReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Returns null until a channel with the availability id has been created.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void registerNotExportedReceiverCompat(Context context, AppReceiver appReceiver, IntentFilter intentFilter) {
        context.registerReceiver(appReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
