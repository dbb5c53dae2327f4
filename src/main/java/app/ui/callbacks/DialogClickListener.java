/*
 * Reacts to the location dialog shown on MainActivity, or launches a ready-made intent. The
 * two-argument constructor fixes action 2, which starts the intent from the context. The other
 * constructor takes the action from the caller and stores the activity in intent and the dialog in
 * context, and onClick casts them back. Action 0 opens the system location settings, and 1 retries
 * when the network is up.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import talderen.quran.tasbih.dua.Activity.MainActivity;

/**
 * <p>Click listener for the location dialog buttons, or for starting a resolution intent.</p>
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object context;
    public final Object intent;

    public DialogClickListener(Context context, Intent intent) {
        this.action = 2;
        this.context = context;
        this.intent = intent;
    }

    public DialogClickListener(MainActivity a, Dialog dialog, int action) {
        this.action = action;
        this.intent = a;
        this.context = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                MainActivity a = (MainActivity) this.intent;
                // Request code 1001 identifies this launch when its result comes back to the
                // activity; the dialog closes at once.
                a.startActivityForResult(intent, 1001);
                ((Dialog) this.context).dismiss();
            } break;
            case 1: {
                MainActivity a = (MainActivity) this.intent;
                // When offline, the dialog stays open and only a toast is shown, so the user can
                // try again.
                if (a.isInternetConnected()) {
                    a.loadPrayerTimes();
                    a.requestLocationUpdates("1");
                    ((Dialog) this.context).dismiss();
                } else {
                    Toast.makeText(a, "No network connection", Toast.LENGTH_SHORT).show();
                }
            } break;
            default: {
                // Only a missing handler is caught and logged, and the click then has no visible
                // effect.
                try {
                    ((Context) this.context).startActivity((Intent) this.intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
            }
        }
    }
}
