/*
 * Drives MainActivity under Robolectric through its prayer-time flows. These cover the startup
 * permission request and location-settings round trip, GPS fixes that a shadowed Geocoder turns
 * into a city, the home and prayer-times screens, the settings and city dialogs, and the messages
 * for no network, an unknown city and an unreachable service. The tests share MainActivity's
 * static state (prayerDays, lastLocation, selectedCity, calculationSettings) and wait until
 * prayerDays fills before asserting, since a fetch completes later. Clearing prayerDays before an
 * action is what makes that wait see the new result instead of the old one.
 */
package talderen.quran.tasbih.dua;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.DatabaseHelper;
import app.models.CityInfo;
import app.models.PrayerDay;
import app.models.PrayerTime;
import app.util.TimeFormatter;
import app.ui.callbacks.CallbackWrapper;
import talderen.quran.tasbih.dua.Activity.LocationActivity;
import talderen.quran.tasbih.dua.Activity.MainActivity;
import talderen.quran.tasbih.dua.Activity.PrayerTimeActivity;

/** Prayer times: startup, location, the prayer times screen, the settings and city dialogs; then their rules. */
@Config(shadows = PrayerTimesTest.DeviceGeocoder.class)
public class PrayerTimesTest extends AppTest {
    /** The device's geocoder: every position is in the city set here. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so it outlives each lookup and each test; fix() replaces it with a one-address
         * list just before it simulates a location.
         */
        static List<Address> city = new ArrayList<>();

        /**
         * Ignores the coordinates and the maximum, so the city the app resolves depends only on
         * the last fix() call, or is the empty list if none was made.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return city;
        }
    }

    /**
     * The Robolectric application, used for system services, the content resolver and permission
     * grants.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the tasks already queued on the main looper, so posted view updates are in place before
     * the assertions read them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads one column of the setting row with id '1' in the prayer database; the column name is
     * pasted into the SQL, so callers pass only fixed names.
     */
    private static String setting(MainActivity home, String column) {
        return DatabaseUtils.stringForQuery(home.prayerHelper.database, "select " + column + " from setting where id = '1'", null);
    }

    /**
     * The tests expect a single loaded day, so the first entry is the one the screens show.
     */
    private static PrayerDay day() {
        return (PrayerDay) MainActivity.prayerDays.get(0);
    }

    /**
     * Looks the prayer up by its index in CallbackWrapper.PRAYERS, so the day's list must be in
     * that order; "12:50" parses to 46200 seconds, which gives 770 minutes.
     */
    private static int minutes(String prayer) {
        PrayerTime p = day().getPrayerTimeModelList().get(List.of(CallbackWrapper.PRAYERS).indexOf(prayer));
        return LocalTime.parse(p.getPrayerTime()).toSecondOfDay() / 60;
    }

    /**
     * The location-settings dialog and the no-network dialog both use dialog_button, so its label
     * tells which one is showing.
     */
    private static String buttonText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_button)).getText().toString();
    }

    /** A GPS fix, later than now by the given nanoseconds, that the geocoder places in the given city. */
    private static void fix(double latitude, double longitude, long laterNanos, String city, String state, String country) {
        Address address = new Address(Locale.US);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setCountryName(country);
        // Set before the location is simulated, so geocoding this fix yields this city.
        DeviceGeocoder.city = List.of(address);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The elapsed-realtime stamp moves forward, not the wall time; a caller passing 20 s makes
        // a second fix later than an earlier one.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + laterNanos);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void startupAsksPermissionOpensLocationSettingsAndLoadsTheDatabases() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting the activity requests the location permissions at once, under request code 112.
        assertEquals(112, shadowOf(home).getLastRequestedPermission().requestCode);
        // Denying both permissions only toasts; no dialog or settings screen follows.
        home.onRequestPermissionsResult(112, home.locationPermissions, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        assertEquals("Location permission required", ShadowToast.getTextOfLatestToast());

        // The user grants approximate location only: that is enough.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location mode 0 is "off", so even with coarse location granted the app must send the
        // user to the location settings.
        Settings.Secure.putInt(app().getContentResolver(), "location_mode", 0);
        home.onRequestPermissionsResult(112, home.locationPermissions, new int[] {PERMISSION_DENIED, PERMISSION_GRANTED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Open settings", buttonText(dialog));
        dialog.findViewById(R.id.dialog_button).performClick();
        assertFalse(dialog.isShowing());
        // The button starts the system location settings for a result with code 1001, which the
        // app handles when the user returns.
        IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(1001, settings.requestCode);

        // Mode 3 is high accuracy; the result is RESULT_CANCELED, so the app has to check the mode
        // again instead of trusting the result code.
        Settings.Secure.putInt(app().getContentResolver(), "location_mode", 3);
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> !MainActivity.prayerDays.isEmpty());
        assertEquals(1, MainActivity.prayerDays.size());
        // Loading covers all five bundled databases, not only the prayer one.
        for (DatabaseHelper helper : new DatabaseHelper[] {home.duaHelper, home.athkarHelper, home.tasbihHelper, home.quranHelper, home.prayerHelper}) {
            assertTrue(helper.database.isOpen());
        }
        assertFalse(home.progressDialog.isShowing());
    }

    @Test
    public void locationFixBecomesTheCityAtStartupForCityMinus11AndFromTheCityDialog() throws Exception {
        // The stored city id is set to -11 through a first home screen; the second home screen
        // then waits for a GPS fix to choose its city.
        startHome().prayerHelper.database.execSQL("update setting set city_id = '-11'");
        MainActivity.prayerDays.clear();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !home.progressDialog.isShowing());
        // The shadowed geocoder names Cairo whatever the coordinates, so the city text comes from
        // the address and the latitude from the fix.
        fix(30.04, 31.24, 0, "Cairo", "Cairo Governorate", "Egypt");
        waitFor(() -> !MainActivity.prayerDays.isEmpty());
        assertEquals(30.04, MainActivity.lastLocation.getLatitude(), 1e-9);
        assertEquals("Cairo", home.cityText.getText().toString());
        // Admin area and country name are joined with a newline.
        assertEquals("Cairo Governorate\nEgypt", home.stateCountryText.getText().toString());

        home.cityMenuLayout.performClick();
        // Choosing the current location closes the dialog and waits for a fresh fix rather than
        // reusing lastLocation.
        home.cityDialog.findViewById(R.id.city_current_location).performClick();
        assertFalse(home.cityDialog.isShowing());
        MainActivity.prayerDays.clear();
        // Twenty seconds later than now, so this fix is newer than the Cairo one.
        fix(21.42, 39.83, 20_000_000_000L, "Makkah", "Makkah Province", "Saudi Arabia");
        waitFor(() -> !MainActivity.prayerDays.isEmpty());
        assertEquals(21.42, MainActivity.lastLocation.getLatitude(), 1e-9);
        assertEquals("Makkah", home.cityText.getText().toString());
        assertEquals(1, MainActivity.prayerDays.size());
    }

    @Test
    public void homeShowsTheDatesAndNextPrayerAndMenu6ListsTheDay() throws Exception {
        MainActivity home = startHome();
        assertEquals(day().getDate(), home.dateText.getText().toString());
        assertEquals(day().getHijriDate(), home.hijriDateText.getText().toString());
        // Zero-padded "HH:mm" strings compare in time order, so compareTo works as a time
        // comparison.
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        List<PrayerTime> prayers = day().getPrayerTimeModelList();
        // The first non-Sunrise prayer after now, or Fajr when every prayer has passed; the home
        // screen must show the same one.
        PrayerTime next = prayers.stream().filter(p -> !p.getPrayerName().equals("Sunrise") && p.getPrayerTime().compareTo(now) > 0).findFirst().orElse(prayers.get(0));
        assertEquals(next.getPrayerName(), home.prayerNameText.getText().toString());
        assertEquals(TimeFormatter.format(next.getPrayerTime()), home.prayerTimeText.getText().toString());

        home.prayerTimesMenuLayout.performClick();
        PrayerTimeActivity screen = follow(home, PrayerTimeActivity.class);
        idle();
        assertEquals(day().getDate(), screen.dateText.getText().toString());
        // The day's list has six prayer times, and the screen shows all of them.
        assertEquals(6, screen.prayerTimesList.getAdapter().getItemCount());
        View fajr = screen.prayerTimesList.getChildAt(0);
        assertEquals("Fajr", ((TextView) fajr.findViewById(R.id.prayerName)).getText().toString());
        assertEquals(TimeFormatter.format(prayers.get(0).getPrayerTime()), ((TextView) fajr.findViewById(R.id.prayerTime)).getText().toString());
    }

    @Test
    public void settingsSaveStoresOffsetsAndMethodAndRefetchesAndResetRestores() throws Exception {
        MainActivity home = startHome();
        int dhuhr = minutes("Dhuhr");
        home.settingsMenuLayout.performClick();
        Dialog dialog = home.settingsDialog;
        Spinner method = dialog.findViewById(R.id.method_spinner);
        assertEquals(6, method.getCount());
        // Method position 3 is the starting selection, and reset brings it back as method_id "3".
        assertEquals(3, method.getSelectedItemPosition());
        // Offsets 1 to 6 go to Imsak, Fajr, Dhuhr, Asr, Maghrib and Isha in that order.
        int[] fields = {R.id.offset_imsak, R.id.offset_fajr, R.id.offset_dhuhr, R.id.offset_asr, R.id.offset_maghrib, R.id.offset_isha};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) dialog.findViewById(fields[i])).setText(String.valueOf(i + 1));
        }
        method.setSelection(2);
        // Lets the spinner's selection callback run before saving.
        idle();
        dialog.findViewById(R.id.settings_save).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> !MainActivity.prayerDays.isEmpty());
        // The six offsets fill slots 0, 1, 3, 4, 5 and 7 of the nine stored values, and zeros are
        // kept in slots 2, 6 and 8.
        assertEquals("1,2,0,3,4,5,0,6,0", setting(home, "offset"));
        assertEquals("2", setting(home, "method_id"));
        // Dhuhr's offset is 3, so a Dhuhr of 770 minutes becomes 773 after the refetch.
        assertEquals(dhuhr + 3, minutes("Dhuhr"));

        home.settingsMenuLayout.performClick();
        dialog = home.settingsDialog;
        EditText ishaOffset = dialog.findViewById(R.id.offset_isha);
        // Reopening fills the fields from the stored setting, not from defaults.
        assertEquals("6", ishaOffset.getText().toString());
        assertEquals(2, ((Spinner) dialog.findViewById(R.id.method_spinner)).getSelectedItemPosition());
        dialog.findViewById(R.id.settings_reset).performClick();
        assertEquals("Setting Reset", ShadowToast.getTextOfLatestToast());
        // Reset clears the fields of the dialog that is still open as well as the stored row.
        assertEquals("0", ishaOffset.getText().toString());
        waitFor(() -> !MainActivity.prayerDays.isEmpty());
        assertEquals("0,0,0,0,0,0,0,0,0", setting(home, "offset"));
        assertEquals("3", setting(home, "method_id"));
        assertEquals(dhuhr, minutes("Dhuhr"));
    }

    @Test
    public void cityDialogSearchesPicksAndHomeStoresAndFetchesTheCity() throws Exception {
        MainActivity home = startHome();
        home.cityMenuLayout.performClick();
        home.cityDialog.findViewById(R.id.city_choose).performClick();
        IntentForResult pick = shadowOf(home).peekNextStartedActivityForResult();
        // The city picker is started for result code 2, which is how home knows the returned
        // intent carries a city.
        assertEquals(2, pick.requestCode);
        LocationActivity cities = follow(home, LocationActivity.class);
        // The full list has nine cities; the search filters it as the text changes.
        assertEquals(9, cities.cityRecyclerView.getAdapter().getItemCount());
        cities.searchEdit.setText("zzz");
        assertEquals(0, cities.cityRecyclerView.getAdapter().getItemCount());
        cities.searchEdit.setText("cai");
        assertEquals(1, cities.cityRecyclerView.getAdapter().getItemCount());
        // With the adapter removed, a row can only be clicked if tapping the search icon sets a
        // list again for the text "cai".
        cities.cityRecyclerView.setAdapter(null);
        cities.searchIcon.performClick();
        idle();
        cities.cityRecyclerView.getChildAt(0).performClick();
        assertTrue(cities.isFinishing());

        MainActivity.prayerDays.clear();
        // The picker's result code and intent are handed back to home, as if the picker had
        // returned.
        shadowOf(home).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        waitFor(() -> !MainActivity.prayerDays.isEmpty());
        assertEquals("Cairo", home.cityText.getText().toString());
        // Cairo is stored as city id 4, so it is still chosen after a restart.
        assertEquals("4", setting(home, "city_id"));
        assertEquals(1, MainActivity.prayerDays.size());
        assertFalse(home.cityDialog.isShowing());
    }

    @Test
    public void noNetworkShowsItsDialogWhoseRetryLoadsOnceOnline() throws Exception {
        grantLocation();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Retry", buttonText(dialog));
        dialog.findViewById(R.id.dialog_button).performClick();
        // Retry checks the network again; while offline it only toasts and leaves the dialog open.
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.dialog_button).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> !MainActivity.prayerDays.isEmpty());
        assertEquals(1, MainActivity.prayerDays.size());
    }

    @Test
    public void anUnknownCityOrAnUnreachableServiceIsToldToTheUser() throws Exception {
        MainActivity home = startHome();
        CityInfo atlantis = new CityInfo();
        atlantis.setCity("Atlantis");
        atlantis.setCountry("Nowhere");
        // A city and country pair the service cannot resolve.
        MainActivity.selectedCity = atlantis;
        home.fetchPrayerTimes(MainActivity.calculationSettings);
        // The loading text is set at once, before the reply arrives.
        assertEquals("Loading prayer times...", home.prayerNameText.getText().toString());
        String refused = "Prayer times were refused: Unable to find the city and country pair.";
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // The service's refusal reason is shown in the toast and the loading text is cleared.
        assertEquals("", home.prayerNameText.getText().toString());

        // Points the service at port 1 on the local host, where the test expects no service, so
        // the request fails to connect instead of being refused.
        System.setProperty("prayertimes.url", "http://127.0.0.1:1");
        home.fetchPrayerTimes(MainActivity.calculationSettings);
        // Waits for the toast to change from the refusal message.
        waitFor(() -> !refused.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Prayer times could not be loaded: "));
    }

    @Test
    public void nextPrayerSkipsSunriseAndAfterTheDaysLastIsFajr() {
        ArrayList<PrayerTime> day = new ArrayList<>();
        String[] times = {"04:10", "05:40", "12:50", "16:30", "20:10", "21:40"};
        for (int i = 0; i < times.length; i++) {
            PrayerTime p = new PrayerTime();
            p.setPrayerName(CallbackWrapper.PRAYERS[i]);
            p.setPrayerTime(times[i]);
            day.add(p);
        }
        // At 05:00, Sunrise at 05:40 is skipped and Dhuhr at 12:50 is next.
        assertEquals("Dhuhr", CallbackWrapper.nextPrayer(day, "05:00").getPrayerName());
        // At 22:00, nothing later than now remains, so the answer wraps round to Fajr.
        assertEquals("Fajr", CallbackWrapper.nextPrayer(day, "22:00").getPrayerName());
    }
}
