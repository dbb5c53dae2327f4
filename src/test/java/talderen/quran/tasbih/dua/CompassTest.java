/*
 * Checks the compass screen opened from the home menu after a simulated GPS location, using the
 * local server and startHome() from AppTest. compassAt() delivers the location to home and then
 * builds the screen that home starts. The first test checks the qibla bearing and distance for two
 * places, and the dial and needle turning with accelerometer and magnetometer events. It also
 * checks that the listeners go away when the screen pauses and stops. The second test follows the
 * map button to QiblaMapActivity and checks the marker, the camera and the back button.
 */
package talderen.quran.tasbih.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import talderen.quran.tasbih.dua.Activity.CompassActivity;
import talderen.quran.tasbih.dua.Activity.MainActivity;
import talderen.quran.tasbih.dua.Activity.QiblaMapActivity;

/** The compass screen (menu 2) and the qibla map. */
public class CompassTest extends AppTest {

    /** Simulates a fix at the place, then opens the compass from the home menu. */
    private static ActivityController<CompassActivity> compassAt(MainActivity home, double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // past the request's 10 s interval
        // The elapsed-realtime stamp is taken after the clock moves on, so the location is current
        // when it is delivered.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivers the location to home's location listeners; the idle after it lets that delivery
        // run before the menu is used.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        home.compassMenuLayout.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CompassActivity.class.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the screen, so its sensor listeners are registered
        // by the time the controller is returned.
        return Robolectric.buildActivity(CompassActivity.class, intent).setup();
    }

    private static float shownKm(CompassActivity compass) {
        // The text has to be a bare number of km; anything else makes parseFloat throw.
        return Float.parseFloat(compass.distanceText.getText().toString());
    }

    @Test
    public void compassShowsQiblaBearingAndDistanceAndTurnsWithTheSensors() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before any screen exists, so the compass finds them when it
        // registers.
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        MainActivity home = startHome();

        // A few km east of the Kaaba: the qibla is due west (atan2 gives -90, shown as 270).
        CompassActivity near = compassAt(home, 21.4225, 39.85).get();
        assertEquals(270.07, near.compassSensor.qiblaAngle, 0.01);
        // About 2.6 km, within 0.05.
        assertEquals(2.6, shownKm(near), 0.05);

        ActivityController<CompassActivity> london = compassAt(home, 51.5074, -0.1278);
        CompassActivity compass = london.get();
        assertEquals(118.99, compass.compassSensor.qiblaAngle, 0.01);
        // About 4793 km, within 15, a looser margin for the longer distance.
        assertEquals(4793, shownKm(compass), 15);

        // Lying flat with magnetic north along the device's x axis: the top points west (heading 270).
        assertTrue(sensors.hasListener(compass.compassSensor, accelerometer));
        assertTrue(sensors.hasListener(compass.compassSensor, magnetometer));
        // Gravity only on z means the device lies flat; the magnetometer reading follows with its
        // field along x and into the ground.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 9.81f}).build(), accelerometer);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[] {20f, 0f, -40f}).build(), magnetometer);
        // The dial turns by minus the heading, -270; the needle turns by the qibla angle minus the
        // heading, 118.99 - 270 = -151.01.
        assertEquals(-270f, compass.compassSensor.dialView.getRotation(), 0.5f);
        assertEquals(118.99f - 270f, compass.compassSensor.needleView.getRotation(), 0.5f);

        // Pausing and stopping unregisters the compass from both sensors.
        london.pause().stop();
        assertFalse(sensors.hasListener(compass.compassSensor));
    }

    @Test
    public void mapButtonShowsThePositionOnTheQiblaMap() throws Exception {
        CompassActivity compass = compassAt(startHome(), 51.5074, -0.1278).get();
        compass.findViewById(R.id.qibla_map_button).performClick();
        QiblaMapActivity map = follow(compass, QiblaMapActivity.class);

        GoogleMap[] ready = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map_fragment)).getMapAsync(m -> ready[0] = m);
        LatLng london = new LatLng(51.5074, -0.1278);
        // One marker, placed at the simulated location.
        assertEquals(1, ready[0].getMarkers().size());
        assertEquals(london, ready[0].getMarkers().get(0).getPosition());
        // The camera is compared against the same LatLng as the marker.
        assertEquals(london, ready[0].getCameraPosition());

        map.findViewById(R.id.back_button).performClick();
        assertTrue(map.isFinishing());
    }
}
