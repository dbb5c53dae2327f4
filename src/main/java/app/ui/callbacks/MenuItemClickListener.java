/*
 * Handles the two buttons of the city dialog built by MainMenuClickListener, reaching MainActivity
 * through that parent listener. Action 0 asks for location updates with the argument "0" and
 * closes the dialog, and any other value opens LocationActivity for a result.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import talderen.quran.tasbih.dua.Activity.LocationActivity;

import app.util.ActivityTransitions;

/**
 * <p>Click listener for the buttons of the city dialog opened from the main menu.</p>
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final int action;
    public final MainMenuClickListener parent;

    public MenuItemClickListener(MainMenuClickListener parent, int action) {
        this.action = action;
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainMenuClickListener a = this.parent;
                a.activity.requestLocationUpdates("0");
                a.activity.cityDialog.dismiss();
            } break;
            default: {
                MainMenuClickListener a = this.parent;
                Intent intent = new Intent(a.activity, LocationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 2 identifies the returned city choice; this branch leaves the city
                // dialog open.
                a.activity.startActivityForResult(intent, 2);
                ActivityTransitions.apply(a.activity);
            }
        }
    }
}
