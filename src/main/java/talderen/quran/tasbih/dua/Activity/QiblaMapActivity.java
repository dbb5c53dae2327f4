/*
 * Shows a map with a marker titled "Qibla" at the coordinates passed in the intent extras "lat"
 * and "lang", with the camera zoomed in on it. The coordinates are read in onCreate, before the
 * map is requested, so onMapReady always finds them set.
 */
package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.MultiActionClickListener;

import com.google.android.gms.maps.OnMapReadyCallback;

import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import androidx.appcompat.app.AppCompatActivity;
import talderen.quran.tasbih.dua.R;

public class QiblaMapActivity extends AppCompatActivity implements OnMapReadyCallback
{
    public Double latitude;
    public Double longitude;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_qibla_map);
        findViewById(R.id.back_button).setOnClickListener(new MultiActionClickListener(7, this));
        // A missing extra defaults to 0.0, which puts the marker at latitude 0, longitude 0. The
        // values are boxed into Double fields.
        latitude = getIntent().getDoubleExtra("lat", 0.0);
        longitude = getIntent().getDoubleExtra("lang", 0.0);
        // The cast needs map_fragment to be a SupportMapFragment in the layout. If it is missing,
        // the next line throws a NullPointerException.
        SupportMapFragment mapLayout = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        // When the map already exists, the callback comes right away; otherwise once it is created.
        mapLayout.getMapAsync(this);
    }

    /**
     * Marks the passed position and moves the camera onto it.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        LatLng position = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(position).title("Qibla"));
        // Zoom 15 frames the marker at street level.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f));
    }
}
