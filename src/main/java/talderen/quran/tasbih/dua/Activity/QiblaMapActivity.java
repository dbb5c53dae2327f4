package talderen.quran.tasbih.dua.Activity;

import B1.Preconditions;

import M1.e;

import N2.MultiActionClickListener;

import U1.b_2;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.maps.SupportMapFragment;

import g.f_2;

import java.util.ArrayList;

/**
 * Shows a map for coordinates passed by intent. This activity receives the map-ready callback.
 */
public class QiblaMapActivity extends f_2 implements b_2
{
    public Double latitude;
    public Double longitude;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        ((ImageView) findViewById(2131361887)).setOnClickListener(new MultiActionClickListener(7, this));
        // The extra keys are "lat" and "lang". A missing extra gives 0.0.
        latitude = getIntent().getDoubleExtra("lat", 0.0);
        longitude = getIntent().getDoubleExtra("lang", 0.0);
        SupportMapFragment mapLayout = (SupportMapFragment)getSupportFragmentManager().findFragmentById(2131362104);
        // Throws unless called on the main thread.
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
        e handle = (e) mapLayout.Z.a;
        // When the map already exists, the callback is registered on its handle right away.
        if (handle != null) {
            handle.y(this);
        } else {
            // The map is not created yet; the callback is delivered once it is.
            ArrayList arrayList = (ArrayList) mapLayout.Z.h;
            arrayList.add(this);
        }
    }
}
