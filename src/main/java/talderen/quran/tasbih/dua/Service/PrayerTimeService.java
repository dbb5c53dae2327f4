/*
 * Runs in the foreground so the minute-tick receiver stays registered. onCreate registers the
 * channel, posts the ongoing notification, and then registers the receiver; onDestroy unregisters
 * it. currentPrayer is static and shared with that receiver, which replaces it with a new prayer
 * each time a prayer time arrives.
 */
package talderen.quran.tasbih.dua.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.models.PrayerTime;
import app.notification.NotificationChannels;
import app.receiver.AppReceiver;
import talderen.quran.tasbih.dua.R;

/**
 * Foreground service that keeps AppReceiver registered for the clock's minute tick, so the adhan
 * plays at each of the day's prayer times.
 */
public class PrayerTimeService extends Service {
    /**
     * The prayer whose time came last; its name is empty until then.
     */
    public static PrayerTime currentPrayer = new PrayerTime();

    static {
        // The placeholder prayer has an empty name until the receiver stores a real prayer.
        currentPrayer.setPrayerName("");
    }

    public AppReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationChannel channel = NotificationChannels.createPrayerServiceChannel();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        Notification notification = new Notification.Builder(this, channel.getId())
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Prayer time alarm is on")
                .build();
        // A service launched with startForegroundService must call startForeground promptly, or
        // the system stops the app. Both the boot receiver and the home screen launch it that way.
        startForeground(1, notification);
        receiver = new AppReceiver();
        // ACTION_TIME_TICK is delivered only to receivers registered in code, so the receiver
        // lives exactly as long as this service.
        NotificationChannels.registerServiceReceiver(this, receiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
