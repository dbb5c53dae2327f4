/*
 * Reacts to a click on one of the exit screen's buttons, choosing the reaction by the action
 * number fixed at construction. Action 0 finishes with RESULT_OK, and action 1 finishes without
 * setting a result. Action 2 opens the store listing for this app's own package, and any other
 * value opens a web page.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import talderen.quran.tasbih.dua.Activity.AppEndMain;

/**
 * <p>Click listener for the buttons of the exit screen.</p>
 */
public final class AppEndClickListener implements View.OnClickListener {
    /**
     * Chosen once per button; every value other than 0, 1 and 2 falls to the web page branch.
     */
    public final int action;
    public final AppEndMain activity;

    public AppEndClickListener(AppEndMain activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The starting activity receives RESULT_OK; action 1 finishes with the default
                // RESULT_CANCELED.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } break;
            case 1: {
                activity.finish();
            } break;
            case 2: {
                AppEndMain context = this.activity;
                String p = context.getPackageName();
                // The market URI names this app's own package, so the store opens its own listing.
                Uri u = Uri.parse("market://details?id=" + p);
                Intent i = new Intent(Intent.ACTION_VIEW, u);

                // A device with nothing to handle market URIs throws ActivityNotFoundException
                // here, and the toast is shown in place of a crash.
                try {
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            } break;
            default: {
                Uri u = Uri.parse("https://apps.example/");
                Intent i = new Intent(Intent.ACTION_VIEW, u);
                this.activity.startActivity(i);
            }
        }
    }
}
