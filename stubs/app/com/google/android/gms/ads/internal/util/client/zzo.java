// Stand-in for the ads library's client logger, which is not rebuilt here; it writes to the Android log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    private zzo() {
    }

    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
