// Stand-in for Play services' sign-in granted-scopes value, which is not on this build's class path; it carries what its constructor is given.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class zag implements Parcelable {
    public final List<String> strings;
    public final String text;

    public zag(List<String> strings, String text) {
        this.strings = strings;
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
