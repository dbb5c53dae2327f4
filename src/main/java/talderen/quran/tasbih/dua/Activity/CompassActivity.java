/*
 * Points a compass needle toward the Kaaba and shows the distance to it. onCreate reads the
 * position in MainActivity.lastLocation and computes the great-circle initial bearing toward the
 * Kaaba. It stores that bearing, with the dial and needle views, on a CompassSensorListener built
 * around the accelerometer and magnetometer. It also shows the distance in kilometres. Sensor
 * listening is tied to the lifecycle: the listener is registered in onStart and onResume and
 * removed in onPause and onStop. The listener must therefore already exist, which onCreate
 * guarantees, before onStart runs.
 */
package talderen.quran.tasbih.dua.Activity;

import app.util.ActivityTransitions;

import compass.CompassSensorListener;

import app.ui.callbacks.CompassClickListener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import talderen.quran.tasbih.dua.R;

public class CompassActivity extends AppCompatActivity{

    public double latitude;
    public double longitude;
    public CompassSensorListener compassSensor;
    public SensorManager sensorManager;


    public TextView distanceText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_compass);
        this.findViewById(R.id.back_button).setOnClickListener(new CompassClickListener(this,0));
        // MainActivity.lastLocation must be set before this screen opens; a null value throws a
        // NullPointerException here.
        this.latitude = MainActivity.lastLocation.getLatitude();
        this.longitude = MainActivity.lastLocation.getLongitude();
        this.distanceText = this.findViewById(R.id.distance_text);
        this.findViewById(R.id.qibla_map_button).setOnClickListener(new CompassClickListener(this,1));

        double userLat = this.latitude;
        double userLng = this.longitude;

        double kaabaLat = 21.4225241;
        double kaabaLng = 39.8261818;

        double kaabaLatRadians =Math.toRadians(kaabaLat);

        // Initial bearing from the current position towards the Kaaba
        double numerator = Math.sin(Math.toRadians(kaabaLng) - Math.toRadians(userLng));
        double denominator = (Math.cos(Math.toRadians(userLat)) * Math.tan(kaabaLatRadians)) - (Math.sin(Math.toRadians(userLat)) * Math.cos(Math.toRadians(kaabaLng) - Math.toRadians(userLng)));
        // atan2 returns radians in (−π, π], so the degree value falls in (−180, 180].
        double angle = Math.atan2(numerator, denominator);
        double finalQiblaAngle = Math.toDegrees(angle);

        // This maps the angle into [0, 360). For example, −45 gives −45 − floor(−0.125)·360 = −45
        // + 360 = 315, while 30 stays 30.
        double qiblaDir = finalQiblaAngle - Math.floor(finalQiblaAngle / 360) * 360.;

        this.sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);

        // getDefaultSensor returns null when the device has no sensor of that type.
        Sensor accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.compassSensor = new CompassSensorListener(this,accelerometer,magnetometer);
        this.compassSensor.dialView = this.findViewById(R.id.dial_image);
        this.compassSensor.needleView = this.findViewById(R.id.needle_image);
        // The listener reads qiblaAngle, together with the two views set above, when it turns the
        // dial and needle.
        this.compassSensor.qiblaAngle  =qiblaDir;

        float[] result = new float[1];
        // Location.distanceBetween writes the distance in metres into result[0].
        Location.distanceBetween(this.latitude, this.longitude, 21.4238887, 39.8248669, result);
        // The metres are divided by 1000 and shown as a raw float, so 1234567.0 m appears as
        // "1234.567".
        this.distanceText.setText(""+ (result[0] / 1000));
    }


    @Override
    public final void onPause() {
        super.onPause();
        // unregisterListener with only the listener removes it from every sensor at once.
        compassSensor.sensorManager.unregisterListener(compassSensor);    }

    @Override
    public final void onResume() {
        super.onResume();
        // SENSOR_DELAY_GAME asks for a faster update rate than the default UI rate, which keeps
        // the needle responsive.
        compassSensor.sensorManager.registerListener(compassSensor, compassSensor.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        compassSensor.sensorManager.registerListener(compassSensor, compassSensor.magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final void onStart() {
        super.onStart();
        compassSensor.sensorManager.registerListener(compassSensor, compassSensor.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        compassSensor.sensorManager.registerListener(compassSensor, compassSensor.magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This mirrors onStart, so no sensor updates arrive while the screen is hidden.
        compassSensor.sensorManager.unregisterListener(compassSensor);
    }


    @Override
    public final void onBackPressed() {
        ActivityTransitions.exitAnimation(this);
        finish();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
