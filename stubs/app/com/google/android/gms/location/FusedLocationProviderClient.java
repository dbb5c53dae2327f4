// Stands in for Play services' FusedLocationProviderClient: passes location requests to the device's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    // The current registration of each callback. Shared by every client: each LocationServices
    // call makes a new client, and a callback may be removed through another client than its own.
    private static final Map<LocationCallback, Registration> REGISTRATIONS =
            Collections.synchronizedMap(new IdentityHashMap<LocationCallback, Registration>());

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        Context appContext = context.getApplicationContext();
        this.locationManager = (LocationManager) (appContext != null ? appContext : context).getSystemService(Context.LOCATION_SERVICE);
    }

    // The caller must hold ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION, or LocationManager
    // throws SecurityException. A new request for the same callback replaces the old one.
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        removeLocationUpdates(callback);
        final Registration registration = new Registration(callback, locationManager);
        REGISTRATIONS.put(callback, registration);

        Location lastKnown = null;
        for (String provider : PROVIDERS) {
            try {
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, registration, looper);
            } catch (IllegalArgumentException noSuchProvider) {
                continue;
            }
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                lastKnown = location;
            }
        }
        if (lastKnown != null) {
            final Location fix = lastKnown;
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    registration.onLocationChanged(fix);
                }
            });
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        Registration registration = REGISTRATIONS.remove(callback);
        if (registration != null) {
            registration.manager.removeUpdates(registration);
        }
    }

    // The listener given to LocationManager for one callback; each fix goes on as a LocationResult
    // while this is still the callback's current registration.
    private static final class Registration implements LocationListener {
        final LocationCallback callback;
        final LocationManager manager;

        Registration(LocationCallback callback, LocationManager manager) {
            this.callback = callback;
            this.manager = manager;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (REGISTRATIONS.get(callback) != this) {
                return;
            }
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }
    }
}
