package app.util;

import android.app.Activity;
import android.widget.LinearLayout;

import ads.AdBanner;

/**
 * <p>Screen transitions with the framework's own animations, and the banner that screens show in
 * their banner layout.</p>
 */
public final class ActivityTransitions {
    /**
     * Set by the splash screen before its first transition; 0 is the framework's fade.
     */
    public static int transitionStyle;

    /**
     * Runs right after startActivity: the new screen fades in over the old one.
     */
    public static void apply(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Runs when a screen closes: it slides out.
     */
    public static void exitAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void enterAnimation(Activity activity, LinearLayout bannerLayout) {
        apply(activity);
        refreshBanner(activity, bannerLayout);
    }

    /**
     * Replaces whatever the banner layout holds with a new banner.
     */
    public static void refreshBanner(Activity activity, LinearLayout bannerLayout) {
        bannerLayout.removeAllViews();
        bannerLayout.addView(new AdBanner(activity));
    }
}
