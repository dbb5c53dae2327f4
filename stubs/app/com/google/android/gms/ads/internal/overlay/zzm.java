// Stand-in for the ads library's full-screen ad overlay, which is not rebuilt here; it carries the activity it is given.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzm {
    public final Activity activity;
    public int C;

    public zzm(Activity activity) {
        this.activity = activity;
    }
}
