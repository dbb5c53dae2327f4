package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import talderen.quran.tasbih.dua.Service.PrayerTimeService;

/**
 * Starts the prayer alarm service again, after the device boots.
 */
public class ServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, new Intent(context, PrayerTimeService.class));
    }
}
