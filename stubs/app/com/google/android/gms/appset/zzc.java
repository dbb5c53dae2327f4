// Stand-in for Play services' app-set id value, which is not on this build's class path; it carries what its constructor is given.
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

public class zzc implements Parcelable {
    public final String text;
    public final int value;

    public zzc(String text, int value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
