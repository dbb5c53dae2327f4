/*
 * Handles the compass screen's buttons: action 0 goes back, and any other action opens
 * QiblaMapActivity with the activity's current latitude and longitude passed as extras.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import talderen.quran.tasbih.dua.Activity.CompassActivity;
import talderen.quran.tasbih.dua.Activity.QiblaMapActivity;

import app.util.ActivityTransitions;

/**
 * <p>Click listener for the compass screen: back, or open the qibla map at the current position.</p>
 */
public final class CompassClickListener implements View.OnClickListener {
    public final int action;
    public final CompassActivity activity;

    public CompassClickListener(CompassActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                activity.onBackPressed();
            } break;
            default: {
                Intent i = new Intent(activity, QiblaMapActivity.class);
                // The extra keys are "lat" and "lang", and QiblaMapActivity has to read the same
                // keys to get the position; the transition call comes after startActivity.
                i.putExtra("lat", activity.latitude);
                i.putExtra("lang", activity.longitude);
                activity.startActivity(i);
                ActivityTransitions.apply(activity);
            }
        }
    }
}
