package compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;

// Turns the compass dial to north and the needle to the qibla from the accelerometer and
// magnetometer readings. CompassActivity registers it on both sensors and sets the views and angle.
public final class CompassSensorListener implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public ImageView dialView;
    public ImageView needleView;
    // Bearing of the qibla in degrees clockwise from north.
    public double qiblaAngle;

    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    public boolean hasGravity;
    public boolean hasGeomagnetic;

    public CompassSensorListener(Context context, Sensor accelerometer, Sensor magnetometer) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = accelerometer;
        this.magnetometer = magnetometer;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor == null) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        if (!hasGravity || !hasGeomagnetic) {
            return;
        }
        float[] rotation = new float[9];
        // Fails while the device is in free fall or the field is too weak; the views stay as they are.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // Azimuth in degrees clockwise from magnetic north, wrapped into [0, 360).
        float heading = (float) Math.toDegrees(orientation[0]);
        heading = (heading % 360f + 360f) % 360f;
        if (dialView != null) {
            dialView.setRotation(-heading);
        }
        if (needleView != null) {
            needleView.setRotation((float) (qiblaAngle - heading));
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
