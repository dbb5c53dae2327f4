/*
 * Drives the app's splash, start and exit screens under Robolectric and checks which screen or
 * link each step opens. Permissions are granted or refused through the shadow application, and the
 * main looper is advanced by hand to fire the splash's delayed move on. Clicks and back presses
 * are simulated on views found by id, and nextScreen reads the last intent the activity started.
 * Exit-screen results are fed back to the start screen to check that RESULT_CANCELED leaves it
 * open and RESULT_OK finishes it.
 */
package talderen.quran.tasbih.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import talderen.quran.tasbih.dua.Activity.AppEndMain;
import talderen.quran.tasbih.dua.Activity.AppStartMain;
import talderen.quran.tasbih.dua.Activity.MainActivity;
import talderen.quran.tasbih.dua.Activity.SplashActivity;

/** The splash, the start screen and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Gives the class name for an explicit intent, the data string for an implicit one such as a
     * web link, or null when nothing was started. Robolectric's getNextStartedActivity takes the
     * intent off its queue, so each check must follow the action that started it.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
    }

    @Test
    public void splashWithPermissionsOpensStartScreenAfterFiveSeconds() {
        // With all three permissions already held, the splash is expected to skip its request and
        // go straight to its timer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The 4900 ms and then 200 ms steps bracket the five-second delay: nothing is started at
        // 4.9 s, and the start screen is started by 5.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(nextScreen(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(AppStartMain.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForMissingPermissionsAndClosesOnRefusal() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is granted in this test, so the splash asks for all three permissions.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        // One denial out of three is enough to expect the refusal toast and the splash finishing.
        splash.onRequestPermissionsResult(112, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without"));
        assertTrue(splash.isFinishing());
        // Six seconds passes the splash delay, showing that a refused splash starts no screen
        // after it closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(nextScreen(splash));
    }

    @Test
    public void startScreenOpensHomeTheLinkAndTheExitScreen() {
        AppStartMain start = Robolectric.buildActivity(AppStartMain.class).setup().get();
        start.findViewById(R.id.start_button).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(start));
        start.findViewById(R.id.start_more_apps).performClick();
        assertEquals("https://apps.example/", nextScreen(start));
        start.onBackPressed();
        // The back press starts the exit screen for a result instead of finishing the start
        // screen.
        Intent exit = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(AppEndMain.class.getName(), exit.getComponent().getClassName());

        shadowOf(start).receiveResult(exit, Activity.RESULT_CANCELED, null);
        assertFalse(start.isFinishing());
        shadowOf(start).receiveResult(exit, Activity.RESULT_OK, null);
        assertTrue(start.isFinishing());
    }

    @Test
    public void exitScreenButtons() {
        AppEndMain end = Robolectric.buildActivity(AppEndMain.class).setup().get();
        end.findViewById(R.id.end_rate).performClick();
        assertEquals("market://details?id=talderen.quran.tasbih.dua", nextScreen(end));
        // With checkActivities on, Robolectric fails to start an intent that no installed activity
        // resolves, so the market link fails and the toast is expected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        end.findViewById(R.id.end_rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // Turned off again so the web link below starts normally.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        end.findViewById(R.id.end_more_apps).performClick();
        assertEquals("https://apps.example/", nextScreen(end));
        // The back press leaves the exit screen open.
        end.onBackPressed();
        assertFalse(end.isFinishing());
        end.exitButton.performClick();
        assertTrue(end.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(end).getResultCode());

        // A second exit screen is needed because the first is already finishing.
        AppEndMain cancelled = Robolectric.buildActivity(AppEndMain.class).setup().get();
        cancelled.cancelButton.performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
