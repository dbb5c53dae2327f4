// Stand-in for Play services' sign-in result, which is not on this build's class path; it carries what its constructor is given.
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class zaa implements Parcelable {
    public final int versionCode;
    public final int resultCode;
    public final Intent intent;

    public zaa(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
