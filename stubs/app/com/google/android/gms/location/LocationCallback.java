// Stands in for Play services' LocationCallback: receives the fixes of a location request; subclasses override what they need.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
