/*
 * The main screen binds the header text views and nine menu entries, then loads prayer times only
 * after three checks pass: location permission, an active network and the device location setting.
 * When all three pass, loadPrayerTimes starts a StartupLoadTask and registers fused location
 * updates. A permission grant (onRequestPermissionsResult) and request 1001 (onActivityResult) run
 * the same checks again. Picking a city (request 2) updates the header, fetches times over HTTP
 * and stores the new city id. The static fields are read by other screens, so they outlive any
 * single instance of this activity.
 */
package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.DialogClickListener;
import app.ui.callbacks.LocationUpdateCallback;
import app.ui.callbacks.MainMenuClickListener;
import app.ui.callbacks.StartupLoadTask;
import app.ui.callbacks.UiRunnable;
import app.ui.callbacks.ActivityLabelPair;

import app.util.ActivityTransitions;

import app.db.DatabaseHelper;

import app.models.CityInfo;
import app.models.PrayerSettings;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.callbacks.CallbackWrapper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import talderen.quran.tasbih.dua.R;

public class MainActivity extends AppCompatActivity
{
    /**
     * PrayerTimeActivity casts the first element to PrayerDay, so this list must hold at least one
     * day before that screen opens.
     */
    public static final ArrayList prayerDays = new ArrayList();
    public ArrayList methodList = new ArrayList();
    public DatabaseHelper athkarHelper;
    public ProgressDialog progressDialog;
    public DatabaseHelper duaHelper;
    public DatabaseHelper tasbihHelper;
    /**
     * fetchPrayerTimes and onActivityResult read this without a null check, so it must be set
     * before either runs.
     */
    public static CityInfo selectedCity;
    public DatabaseHelper quranHelper;
    public DatabaseHelper prayerHelper;
    /**
     * Read and updated in onActivityResult for request 2, where it is then saved through
     * prayerHelper.
     */
    public static PrayerSettings calculationSettings;
    public Dialog cityDialog;
    public Dialog settingsDialog;
    public String[] methodNames;
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    public final int permissionRequestCode = 112;
    public final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public TextView cityText;
    public TextView stateCountryText;
    public TextView dateText;
    public TextView hijriDateText;
    public TextView prayerNameText;
    public TextView prayerTimeText;
    public LinearLayout duaMenuLayout;
    public LinearLayout athkarMenuLayout;
    public LinearLayout compassMenuLayout;
    public LinearLayout namesMenuLayout;
    public LinearLayout tasbihMenuLayout;
    public LinearLayout quranMenuLayout;
    public LinearLayout prayerTimesMenuLayout;
    public LinearLayout settingsMenuLayout;
    public LinearLayout cityMenuLayout;
    public static Location lastLocation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen edges, under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_main);
        ActivityTransitions.refreshBanner(this, findViewById(R.id.banner_layout));
        cityText = findViewById(R.id.city_text);
        stateCountryText = findViewById(R.id.state_country_text);
        dateText = findViewById(R.id.date_text);
        hijriDateText = findViewById(R.id.hijri_date_text);
        prayerNameText = findViewById(R.id.prayer_name_text);
        prayerTimeText = findViewById(R.id.prayer_time_text);
        duaMenuLayout = findViewById(R.id.menu_duas);
        athkarMenuLayout = findViewById(R.id.menu_athkar);
        compassMenuLayout = findViewById(R.id.menu_compass);
        namesMenuLayout = findViewById(R.id.menu_names);
        tasbihMenuLayout = findViewById(R.id.menu_tasbih);
        quranMenuLayout = findViewById(R.id.menu_quran);
        prayerTimesMenuLayout = findViewById(R.id.menu_prayer_times);
        settingsMenuLayout = findViewById(R.id.menu_settings);
        cityMenuLayout = findViewById(R.id.menu_city);

        duaHelper = new DatabaseHelper(this, 1);
        athkarHelper = new DatabaseHelper(this, 0);
        tasbihHelper = new DatabaseHelper(this, 4);
        quranHelper = new DatabaseHelper(this, 3);
        // prayerHelper is the helper that stores the calculation settings after a city is picked.
        prayerHelper = new DatabaseHelper(this, 2);
        methodNames = getResources().getStringArray(R.array.calculation_methods);

        // The request is made only when both fine and coarse are denied, so either one already
        // granted lets loading go ahead. Here internet is checked before the location setting.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, locationPermissions,permissionRequestCode);
        }
        else if(isInternetConnected())
        {
            if (isLocationEnabled(this))
            {
                loadPrayerTimes();
            }
            else
            {
                showLocationDisabledDialog();
            }
        }
        else {
            showNoInternetDialog();
        }
        // Each entry gets its own index, 0 to 8. The listeners are attached whichever branch above
        // ran.
        duaMenuLayout.setOnClickListener(new MainMenuClickListener(this,0) );
        athkarMenuLayout.setOnClickListener(new MainMenuClickListener(this,1) );
        compassMenuLayout.setOnClickListener(new MainMenuClickListener(this,2) );
        namesMenuLayout.setOnClickListener(new MainMenuClickListener(this,3) );
        tasbihMenuLayout.setOnClickListener(new MainMenuClickListener(this,4) );
        quranMenuLayout.setOnClickListener(new MainMenuClickListener(this,5) );
        prayerTimesMenuLayout.setOnClickListener(new MainMenuClickListener(this,6) );
        settingsMenuLayout.setOnClickListener(new MainMenuClickListener(this,7) );
        cityMenuLayout.setOnClickListener(new MainMenuClickListener(this,8) );


    }

    /**
     * A missing LOCATION_MODE setting counts as disabled. Any mode other than LOCATION_MODE_OFF
     * counts as enabled. It is static, so it needs only a Context.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    public final void loadPrayerTimes() {
        // execute with an empty Integer array returns at once, so the location request below is
        // made without waiting for the task to finish.
        new StartupLoadTask(0, this).execute(new Integer[0]);
        requestLocationUpdates("1");
    }

    // Builds a high-accuracy location request and registers a location callback on the main looper.
    public final void requestLocationUpdates(String eventId) {
        LocationRequest locationRequest = new LocationRequest();
        // Updates are wanted about every 10 s but are accepted as often as every 3 s.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(3000L);
        locationRequest.setPriority(100);
        // With neither permission granted the method returns without registering, so no location
        // updates arrive.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Updates are delivered on the main looper.
        LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(locationRequest, new LocationUpdateCallback(this, eventId), Looper.getMainLooper());
    }

    /**
     * Called from StartupLoadTask's background thread: the location request is made on the UI
     * thread.
     */
    public final void setupLocation(String eventId) {
        runOnUiThread(new UiRunnable(8, new ActivityLabelPair(this, eventId)));
    }


    public final void fetchPrayerTimes(PrayerSettings settings) {
        // The UI step is posted before the request is built, so it can run while the request is
        // still being made.
        runOnUiThread(new UiRunnable(7, this));
        OkHttpClient httpClient = new OkHttpClient();
        Request.Builder urlBuilder = new Request.Builder();
        // Example: city "Cairo", country "Egypt", method 5, offset 0 give the base address
        // followed by /v1/timingsByCity?city=Cairo&country=Egypt&method=5&tune=0.
        StringBuilder sb = new StringBuilder();
        // The service's address is a setting: the system property prayertimes.url, by default the
        // real service.
        sb.append(System.getProperty("prayertimes.url", "https://api.aladhan.com"));
        sb.append("/v1/timingsByCity?city=");
        sb.append(selectedCity.getCity());
        sb.append("&country=");
        sb.append(selectedCity.getCountry());
        sb.append("&method=");
        sb.append(settings.getMethodId());
        sb.append("&tune=");
        sb.append(settings.getOffset());
        urlBuilder.url(sb.toString());
        String urlString = "GET";
        // A GET carries no body, hence the null. enqueue runs the call on OkHttp's own threads and
        // hands the response to CallbackWrapper, so this method returns before any response
        // arrives.
        urlBuilder.method(urlString, null);
        Request httpRequest = urlBuilder.build();
        httpClient.newCall(httpRequest).enqueue(new CallbackWrapper(17, this));
    }

    /**
     * Only checks that an active network exists, not that it actually reaches the internet.
     */
    public final boolean isInternetConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    public final void showNoInternetDialog() {
        // The dialog cannot be cancelled, so only its button, handled by DialogClickListener with
        // kind 1, can act on it. The transparent background lets the layout's own shape show, and
        // the window spans the full width.
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_no_network);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.dialog_button).setOnClickListener(
                new DialogClickListener(this, dialog,1));

        dialog.show();
    }

    public final void showLocationDisabledDialog() {
        Dialog dialog = new Dialog(this);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);        //set to false if you want the dialog to be non-cancelable
        dialog.setContentView(R.layout.dialog_location_off);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.dialog_button).setOnClickListener(
                new DialogClickListener(this, dialog,0));

        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        // Request 1001 runs the same internet-then-location checks as onCreate.
        if (requestCode == 1001) {
                if (isInternetConnected()) {
                    if (isLocationEnabled(this))
                    {
                        loadPrayerTimes();
                    } else {
                        showLocationDisabledDialog();
                    }

                } else {
                    showNoInternetDialog();
                }

        }
        // Request 2 returns a picked city, and selectedCity and
        // cityDialog must already be set. The fetch uses the settings before the new city id is
        // stored; the saved setting then records that city.
        if (resultCode == RESULT_OK && requestCode == 2) {
            cityText.setText(selectedCity.getCity());
            // State and country go on two lines, joined by the platform's line separator.
            stateCountryText.setText(selectedCity.getState()+System.getProperty("line.separator")+selectedCity.getCountry());
            fetchPrayerTimes(calculationSettings);
            calculationSettings.setCityId(selectedCity.getId());
            prayerHelper.updateSetting(calculationSettings);
            cityDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either result will do: precise (first) or approximate (last) location. Here the location
        // setting is checked before internet, the reverse of onCreate.
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {

                if (isLocationEnabled(this))
                {
                    if(isInternetConnected()) {
                        loadPrayerTimes();
                    } else {
                        showNoInternetDialog();
                    }
                }
                else
                {
                    showLocationDisabledDialog();
                }

            } else {
                // When both entries are denied, only a short toast is shown and nothing loads.
                Toast.makeText(this, "Location permission required", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        // Adds nothing to the base behaviour.
        super.onResume();
    }
}
