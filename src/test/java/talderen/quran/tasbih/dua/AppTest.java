package talderen.quran.tasbih.dua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prayertimes.PrayerTimesServer;
import talderen.quran.tasbih.dua.Activity.MainActivity;

/** Base of the app's tests: the local prayer-times service, and the screens as a user opens them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = PrayerTimesServer.start(0);
        System.setProperty("prayertimes.url", "http://127.0.0.1:" + server.getAddress().getPort());
        MainActivity.prayerDays.clear();
        MainActivity.lastLocation = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs the main looper until done (background work and HTTP answers included), at most 30 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The home screen with location granted, once its databases are in place and the day's times are shown. */
    public static MainActivity startHome() throws InterruptedException {
        grantLocation();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !MainActivity.prayerDays.isEmpty());
        return home;
    }

    /** Starts the screen that from last started, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
