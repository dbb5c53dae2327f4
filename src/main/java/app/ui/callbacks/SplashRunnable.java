/*
 * Runnable used by the splash screen to hand control to the main activity; all four branches of
 * the type switch make the same call, so no type value changes what runs.
 */
package app.ui.callbacks;

import talderen.quran.tasbih.dua.Activity.SplashActivity;

public final class SplashRunnable implements Runnable {

    public final SplashActivity activity;
    /**
     * Read only by the switch in run.
     */
    public final int type;

    public SplashRunnable(SplashActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                SplashActivity.launchMainActivity(activity);
                break;
            case 1:
                SplashActivity.launchMainActivity(activity);
                break;
            case 2:
                SplashActivity.launchMainActivity(activity);
                break;
            default:
                SplashActivity.launchMainActivity(activity);
                break;
        }
    }
}
