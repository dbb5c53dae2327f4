/*
 * Receives fused location results for the home screen. The work runs in a fixed order: store the
 * fix, stop unless the tag is "0", reverse-geocode to one address, unregister, then fill the city
 * model and labels and start the prayer-times fetch. Because unregistering comes after the geocode
 * succeeds, a failed lookup keeps updates coming and the next fix tries again.
 */
package app.ui.callbacks;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.models.CityInfo;
import talderen.quran.tasbih.dua.Activity.MainActivity;

/**
 * <p>Location fixes for the home screen. Every fix becomes MainActivity.lastLocation; with tag "0"
 * the first fix is also turned into the city, which is shown and whose times are fetched.</p>
 */
public final class LocationUpdateCallback extends LocationCallback {
    public final MainActivity activity;
    /**
     * Compared against "0" on every fix; any other tag only records the location.
     */
    public final String eventId;

    public LocationUpdateCallback(MainActivity activity, String eventId) {
        this.activity = activity;
        this.eventId = eventId;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        // A result can carry no location, and then nothing is updated.
        if (location == null) {
            return;
        }
        MainActivity.lastLocation = location;
        if (!eventId.equals("0")) {
            return;
        }
        List<Address> addresses;
        try {
            // Asks for at most one address. An IOException ends handling for this fix only; the
            // callback stays registered, so a later fix retries.
            addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // An empty answer also leaves the callback registered, so the lookup is retried on the
        // next fix.
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        // One city for one request: later fixes only update lastLocation through tag "1".
        LocationServices.getFusedLocationProviderClient(activity).removeLocationUpdates(this);
        Address address = addresses.get(0);
        CityInfo city = new CityInfo();
        city.setCity(address.getLocality());
        city.setState(address.getAdminArea());
        city.setCountry(address.getCountryName());
        MainActivity.selectedCity = city;
        activity.cityText.setText(city.getCity());
        // State and country are shown on two lines, joined by the platform line separator.
        activity.stateCountryText.setText(city.getState() + System.getProperty("line.separator") + city.getCountry());
        // The city and labels are set before this call, so the fetch starts only once a place is
        // known.
        activity.fetchPrayerTimes(MainActivity.calculationSettings);
    }
}
