/*
 * Checks the prayer alarm from start to end. Home starts PrayerTimeService, which goes to the
 * foreground and reacts to ACTION_TIME_TICK broadcasts. When a prayer's time equals the current
 * minute, a tick sets PrayerTimeService.currentPrayer, starts AppReceiver.player and posts
 * notification 112. Tapping the notification opens PrayerPreviewActivity, whose dismiss button
 * stops the player, clears the notification, opens home and finishes. A tick at any other minute
 * changes none of that state. A boot broadcast starts the service, and a preview with an unnamed
 * prayer goes straight home.
 */
package talderen.quran.tasbih.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.models.PrayerDay;
import app.models.PrayerTime;
import app.receiver.AppReceiver;
import talderen.quran.tasbih.dua.Activity.MainActivity;
import talderen.quran.tasbih.dua.Activity.PrayerPreviewActivity;
import talderen.quran.tasbih.dua.Service.PrayerTimeService;

/** The prayer alarm service, its minute tick, the adhan, notification 112 and the preview. */
public class PrayerAlarmTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Notification 112 is looked up here by the tests.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Home loads the day's times and starts the service; the service goes to the foreground and listens for ticks. */
    private List<PrayerTime> startAlarm() throws Exception {
        // Loading home starts the service; the next line reads the intent it was started with.
        startHome();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PrayerTimeService.class.getName(), started.getComponent().getClassName());
        // Only create() is called, enough to reach the foreground and the tick listening that the
        // checks below rely on.
        PrayerTimeService service = Robolectric.buildService(PrayerTimeService.class, started).create().get();
        assertEquals("PrayerTimeServiceChannel", shadowOf(service).getLastForegroundNotification().getChannelId());
        // Every media source reports a 1000 ms duration and no preparation delay, so the adhan can
        // reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Waits out the last two seconds of a minute, so the time set from now() and the tick that
        // follows fall in the same minute.
        while (LocalTime.now().getSecond() >= 58) {
            Thread.sleep(200);
        }
        // The tests change these objects' times in place and then expect the service to react to
        // them.
        return ((PrayerDay) MainActivity.prayerDays.get(0)).getPrayerTimeModelList();
    }

    private void tick() {
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Idling runs the receivers the broadcast reached before any checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String now(String pattern) {
        // Locale.US keeps the AM/PM marker from "a" the same whatever the default locale is.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    @Test
    public void tickAtAPrayerPlaysAndNotifiesAndThePreviewStopsIt() throws Exception {
        PrayerTime fajr = startAlarm().get(0);
        // The preview shows 12-hour time while prayer times are stored as 24-hour, for example
        // 14:05 shown as "02:05 PM".
        String shown = now("hh:mm a");
        fajr.setPrayerTime(now("HH:mm"));
        tick();

        // The same PrayerTime object the test changed, not a copy.
        assertSame(fajr, PrayerTimeService.currentPrayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(AppReceiver.player).getState());
        Notification notification = shadowOf(notifications).getNotification(112);
        assertEquals("Fajr", shadowOf(notification).getContentTitle());
        // The intent saved in the notification's tap action targets the preview screen.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PrayerPreviewActivity.class.getName(), tap.getComponent().getClassName());

        PrayerPreviewActivity preview = Robolectric.buildActivity(PrayerPreviewActivity.class, tap).setup().get();
        assertEquals("Fajr", preview.prayerNameText.getText().toString());
        assertEquals(shown, preview.prayerTimeText.getText().toString());
        // One click stops the player, clears notification 112, starts home and finishes the
        // preview.
        preview.dismissButton.performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(AppReceiver.player).getState());
        assertNull(shadowOf(notifications).getNotification(112));
        assertEquals(MainActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void tickAtAnotherMinuteDoesNothing() throws Exception {
        List<PrayerTime> prayers = startAlarm();
        // Any minute but the current one; at 00:00 it picks 00:01 instead.
        String other = now("HH:mm").equals("00:00") ? "00:01" : "00:00";
        for (PrayerTime prayer : prayers) {
            prayer.setPrayerTime(other);
        }
        PrayerTime before = PrayerTimeService.currentPrayer;
        // Clearing the player first means any playback would leave a new one here.
        AppReceiver.player = null;
        tick();
        assertSame(before, PrayerTimeService.currentPrayer);
        assertNull(AppReceiver.player);
        assertNull(shadowOf(notifications).getNotification(112));
    }

    @Test
    public void bootStartsTheServiceAndAPreviewWithoutPrayerOpensHome() {
        // The receiver is called directly with the boot action, and it starts the service.
        new receivers.ServiceReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(PrayerTimeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        PrayerTime none = new PrayerTime();
        // An empty name counts as no prayer, so the preview, built with no intent, opens home and
        // finishes.
        none.setPrayerName("");
        PrayerTimeService.currentPrayer = none;
        PrayerPreviewActivity preview = Robolectric.buildActivity(PrayerPreviewActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }
}
