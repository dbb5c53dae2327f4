/*
 * Moves on from the start screen: action 0 opens MainActivity, and any other action number opens a
 * web page in whatever app handles the link.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import talderen.quran.tasbih.dua.Activity.AppStartMain;
import talderen.quran.tasbih.dua.Activity.MainActivity;

/**
 * <p>Click listener for the buttons of the start screen.</p>
 */
public final class AppStartClickListener implements View.OnClickListener {
    public final int action;
    public final AppStartMain activity;

    public AppStartClickListener(AppStartMain activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The start screen is not finished, so it stays below MainActivity in the back
                // stack.
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            } break;
            default: {
                Uri u = Uri.parse("https://apps.example/");
                Intent i = new Intent(Intent.ACTION_VIEW, u);
                this.activity.startActivity(i);
            }
        }
    }
}
