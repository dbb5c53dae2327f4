/*
 * Routes clicks on the athkar screen by action number: 0 acts as the back key, 1 shows the first
 * page of the activity's ViewPager, and any other value shows the second page.
 */
package app.ui.callbacks;

import android.view.View;

import talderen.quran.tasbih.dua.Activity.AthkarActivity;

/**
 * <p>Click listener for the back button and the two page tabs of the athkar screen.</p>
 */
public final class AthkarClickListener implements View.OnClickListener {
    public final int action;
    public final AthkarActivity activity;

    public AthkarClickListener(AthkarActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.activity.onBackPressed();
            } break;
            case 1: {
                // The true argument animates the page change instead of jumping to the page.
                this.activity.viewPager.setCurrentItem(0, true);
            } break;
            default: {
                this.activity.viewPager.setCurrentItem(1, true);
            }
        }
    }
}
