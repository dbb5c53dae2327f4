/*
 * Handles clicks on the Quran chapter screen; one listener class serves more than one button, and
 * the type given at construction picks the action.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import app.util.ActivityTransitions;
import talderen.quran.tasbih.dua.Activity.FavoriteQuranActivity;
import talderen.quran.tasbih.dua.Activity.QuranChapterActivity;

public final class QuranChapterClickListener implements View.OnClickListener {

    public final QuranChapterActivity activity;
    /**
     * Type 0 makes the click act like the back button; any other value opens the favorites screen.
     */
    public final int type;

    public QuranChapterClickListener(QuranChapterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                QuranChapterActivity activity = this.activity;
                Intent intent = new Intent(activity, FavoriteQuranActivity.class);
                // Reuses an existing FavoriteQuranActivity and clears the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // Runs right after startActivity, on the same activity that started the favorites
                // screen.
                ActivityTransitions.apply(activity);
                break;
        }
    }
}
