// Stands in for Play services' GoogleMap: nothing is drawn; it keeps the markers and the camera's place so they can be read back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<Marker>();
    private LatLng cameraPosition;

    public GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.target;
    }

    // The markers added so far, oldest first.
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    // Where the last moveCamera put the camera, or null before any move.
    public LatLng getCameraPosition() {
        return cameraPosition;
    }
}
