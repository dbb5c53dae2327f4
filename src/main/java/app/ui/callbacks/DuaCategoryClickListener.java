/*
 * Handles the dua category screen's buttons: action 0 goes back, and any other value opens
 * FavoriteDuaActivity, followed by the transition call from ActivityTransitions.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import talderen.quran.tasbih.dua.Activity.DuaCategoryActivity;
import talderen.quran.tasbih.dua.Activity.FavoriteDuaActivity;

import app.util.ActivityTransitions;

/**
 * <p>Click listener for the dua category screen: back, or open the favourite duas.</p>
 */
public final class DuaCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final DuaCategoryActivity activity;

    public DuaCategoryClickListener(DuaCategoryActivity activity, int action) {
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
                // The category screen is not finished, so it stays beneath the favourites screen.
                Intent i = new Intent(activity, FavoriteDuaActivity.class);
                activity.startActivity(i);
                ActivityTransitions.apply(activity);
            }
        }
    }
}
