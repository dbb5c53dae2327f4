package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.models.PrayerDay;
import app.models.PrayerTime;
import app.notification.NotificationHelper;
import talderen.quran.tasbih.dua.Activity.MainActivity;
import talderen.quran.tasbih.dua.R;
import talderen.quran.tasbih.dua.Service.PrayerTimeService;

/**
 * Receives the clock's minute tick. When the minute is one of today's prayer times it makes that
 * prayer current, plays the adhan and posts the prayer notification.
 */
public class AppReceiver extends BroadcastReceiver {
    /**
     * The adhan playing now; the prayer preview's button stops it.
     */
    public static MediaPlayer player;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (MainActivity.prayerDays.isEmpty()) {
            return;
        }
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        for (PrayerTime prayer : ((PrayerDay) MainActivity.prayerDays.get(0)).getPrayerTimeModelList()) {
            // Sunrise is listed with the prayers but has no adhan.
            if (prayer.getPrayerTime().equals(now) && !prayer.getPrayerName().equals("Sunrise")) {
                PrayerTimeService.currentPrayer = prayer;
                player = MediaPlayer.create(context, R.raw.adhan);
                player.start();
                new NotificationHelper(context).showPrayerNotification(prayer);
                return;
            }
        }
    }
}
