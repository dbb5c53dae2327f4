package talderen.quran.tasbih.dua;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;

import talderen.quran.tasbih.dua.Activity.AppStartMain;
import talderen.quran.tasbih.dua.Activity.MainActivity;
import talderen.quran.tasbih.dua.Activity.SplashActivity;

/**
 * The README's start: Robolectric is the phone. It launches SplashActivity with the location
 * permissions granted, lets its 5 s timer open the start screen, presses Start and prints what the
 * home screen then shows, with the times of the local prayer-times service.
 */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        grantLocation();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SplashActivity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppStartMain start = follow(splash, AppStartMain.class);
        start.findViewById(R.id.start_button).performClick();
        MainActivity home = follow(start, MainActivity.class);
        waitFor(() -> !MainActivity.prayerDays.isEmpty());
        System.out.println("Home screen:\n  " + home.cityText.getText() + "\n  " + home.stateCountryText.getText().toString().replace("\n", ", ")
                + "\n  " + home.dateText.getText() + " / " + home.hijriDateText.getText()
                + "\n  Next prayer: " + home.prayerNameText.getText() + " " + home.prayerTimeText.getText());
    }
}
