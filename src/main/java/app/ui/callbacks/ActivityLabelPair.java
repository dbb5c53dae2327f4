package app.ui.callbacks;

import talderen.quran.tasbih.dua.Activity.MainActivity;

/**
 * <p>Holds a {@link MainActivity} together with a string.</p>
 */
public final class ActivityLabelPair {
    /**
     * Both fields are final, assigned once in the constructor, and neither is checked for null.
     */
    public final MainActivity activity;
    public final String label;

    public ActivityLabelPair(MainActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }
}
