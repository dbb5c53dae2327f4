package app.ui.callbacks;

import android.widget.Toast;

import talderen.quran.tasbih.dua.Activity.MainActivity;

/**
 * <p>Work for the home screen's UI thread: mode 7 shows that the prayer times are loading, mode 8
 * asks for location updates with the pair's tag, and any other mode tells the user the pair's
 * message and ends the loading.</p>
 */
public final class UiRunnable implements Runnable {
    public final int mode;
    /**
     * A MainActivity in mode 7, an ActivityLabelPair otherwise.
     */
    public final Object target;

    public UiRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 7: {
                MainActivity a = (MainActivity) target;
                a.prayerNameText.setText("Loading prayer times...");
                a.prayerTimeText.setText("");
            } break;
            case 8: {
                ActivityLabelPair pair = (ActivityLabelPair) target;
                pair.activity.requestLocationUpdates(pair.label);
            } break;
            default: {
                ActivityLabelPair pair = (ActivityLabelPair) target;
                pair.activity.prayerNameText.setText("");
                Toast.makeText(pair.activity, pair.label, Toast.LENGTH_LONG).show();
            }
        }
    }
}
